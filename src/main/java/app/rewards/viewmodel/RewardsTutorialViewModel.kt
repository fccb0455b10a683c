package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.RewardsRepository
import app.repository.SettingsRepository

/**
 * Repositories are public so tutorial coroutines can reach them.
 */
class RewardsTutorialViewModel(
    val settingsRepository: SettingsRepository,
    val rewardsRepository: RewardsRepository
) : ViewModel()
