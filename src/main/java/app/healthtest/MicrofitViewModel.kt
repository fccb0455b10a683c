package app.healthtest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import kotlinx.coroutines.launch

/**
 * The microfit battery's reports of the signed-in member.
 */
class MicrofitViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {
    /** The reports, once per load; null when the load failed. */
    val downloadTestResult = SingleLiveEvent<DownloadTestData?>()

    /** Loads the reports (RequestMicrofitData) into downloadTestResult. */
    fun requestMicrofitData() {
        viewModelScope.launch { RequestMicrofitData(this@MicrofitViewModel)() }
    }
}
