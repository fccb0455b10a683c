/*
 * Holds the repositories a blood pressure request reads and the event its results are posted to;
 * fetchData starts one request in viewModelScope, so the request is cancelled when the view model
 * is cleared.
 */
package app.healthtest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.HealthTestRepository
import kotlinx.coroutines.launch

class BloodPressureTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {
    /**
     * Receives null on failure or when no tests exist.
     */
    val bloodPressureResult = SingleLiveEvent<BloodPressureTestCompleteData>()

    /** Asks the member's blood pressure tests (written from the screen's call: runs the code's BloodPressureTestDataRequest). */
    fun fetchData(context: Context) {
        viewModelScope.launch { BloodPressureTestDataRequest(context, this@BloodPressureTestViewModel).requestBloodPressureTestData(this) }
    }
}
