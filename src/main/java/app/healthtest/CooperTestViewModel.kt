package app.healthtest

import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import androidx.lifecycle.ViewModel
import app.repository.HealthTestRepository

class CooperTestViewModel(
        val loginRepository: LoginRepository,
        val settingsRepository: SettingsRepository,
        val healthTestRepository: HealthTestRepository
) : ViewModel() {
    /**
     * Emits null on failure and the full result on success.
     */
    val resultEvent = SingleLiveEvent<CooperTestCompleteData>()

    /**
     * True for any unit text other than "cm"; both the miles conversion and the chart padding
     * depend on it.
     */
    fun isMetricUnit() = settingsRepository.getSettings().centimetersText != "cm"
    fun getMetersTextAlternative2() = settingsRepository.getSettings().metersTextAlternative
}
