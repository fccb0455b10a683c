package app.healthtest

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.HealthTestRepository

class BloodPressureTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {
    /**
     * Emits null on failure and on an empty test list; observers must treat both as no data.
     */
    val bloodPressureResult = SingleLiveEvent<BloodPressureTestCompleteData>()
}
