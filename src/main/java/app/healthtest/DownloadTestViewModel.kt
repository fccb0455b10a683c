/*
 * Exposes a one-shot observable slot for downloaded test data and starts a RequestMicrofitData run
 * that is handed this view model.
 */
package app.healthtest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import kotlinx.coroutines.launch

class DownloadTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    val downloadTestResult = SingleLiveEvent<DownloadTestData?>()

    /** Loads the microfit battery's reports (RequestMicrofitData) into downloadTestResult. */
    fun requestMicrofitData() {
        // The run is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { RequestMicrofitData(this@DownloadTestViewModel)() }
    }
}
