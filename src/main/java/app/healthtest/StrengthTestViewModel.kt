package app.healthtest

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import app.repository.HealthTestRepository

class StrengthTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    /**
     * Emits the assembled strength test result; as a single-shot event it is delivered once rather
     * than replayed to later observers.
     */
    val state = SingleLiveEvent<StrengthTestCompleteData>()

    /**
     * Groups strength test items by a string type key; not thread-safe, so access it from one
     * thread.
     */
    val testsByType = HashMap<String, ArrayList<StrengthTestDataItem>>()
}
