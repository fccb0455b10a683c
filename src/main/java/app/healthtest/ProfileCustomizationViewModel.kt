package app.healthtest

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.SettingsRepository

/**
 * Holds only a load flag; neither repository is used by the shown code.
 */
class ProfileCustomizationViewModel(
    private val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {


    val isLoaded = SingleLiveEvent<Boolean>()
}
