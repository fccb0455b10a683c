/*
 * Holds the repositories the Cooper test task reads and the event it writes. getCooperTestData
 * launches CooperTestRequestTask in viewModelScope, so the request is cancelled when the view
 * model is cleared.
 */
package app.healthtest

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Context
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
    val resultEvent = SingleLiveEvent<CooperTestCompleteData>()

    /**
     * Any centimeter label other than "cm" switches the tasks to imperial units.
     */
    fun isImperialSystem() = settingsRepository.getSettings().centimetersText != "cm"
    fun getDistanceUnit() = settingsRepository.getSettings().metersTextAlternative

    /** Asks the member's Cooper tests and posts them with their chart in resultEvent. */
    fun getCooperTestData(context: Context) {
        viewModelScope.launch { CooperTestRequestTask(this@CooperTestViewModel, context).run(this) }
    }
}
