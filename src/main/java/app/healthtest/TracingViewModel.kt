/*
 * Fetches the member's tracing test results off the main thread and publishes them once as a
 * single event, with null standing for a failed request.
 */
package app.healthtest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import app.repository.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TracingViewModel(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    val downloadTestData = SingleLiveEvent<DownloadTestData?>()

    fun requestTracingData() {
        viewModelScope.launch {
            // Both the member id lookup and the fetch run on Dispatchers.IO; the result is then
            // handled back on the scope's dispatcher.
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.fetchTracingResult(loginRepository.getMemberId())
            }

            // Any Result other than Success or Failure leaves downloadTestData untouched, so
            // observers get no event.
            if (result is Result.Success) {
                downloadTestData.value = result.data
            } else if (result is Result.Failure) {
                downloadTestData.value = null
            }
        }
    }
}
