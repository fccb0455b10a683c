package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.RewardsRepository
import app.repository.SettingsRepository

/**
 * Repositories are public so tutorial coroutines can reach them.
 */
class RewardsTutorialViewModel(
    val settingsRepository: SettingsRepository,
    val rewardsRepository: RewardsRepository
) : ViewModel() {
    /** Marks the tutorial seen (service, then the stored flag) and reports whether it was saved. */
    fun markTutorial(onResult: (Boolean) -> Unit) {
        viewModelScope.launch { CheckTutorialCoroutine(onResult, this@RewardsTutorialViewModel)() }
    }
}
