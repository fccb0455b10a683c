package app.healthtest

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.HealthTestRepository

class RockportTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {
    /**
     * Emits null both on failure and when there is nothing to show.
     */
    val rockportResult = SingleLiveEvent<RockportTestCompleteData>()
}
