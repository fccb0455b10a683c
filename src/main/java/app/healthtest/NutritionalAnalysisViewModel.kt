/*
 * Loads the member's nutritional analysis and publishes it to observers of downloadTestResult. The
 * repository call runs on Dispatchers.IO, and the result is assigned after withContext returns,
 * back on viewModelScope's main dispatcher.
 */
package app.healthtest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NutritionalAnalysisViewModel(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    val downloadTestResult = SingleLiveEvent<DownloadTestData?>()

    fun requestNutritionalAnalysisData() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // getMemberId also runs inside the IO block, so both calls stay off the main
                // thread.
                healthTestRepository.fetchNutritionalAnalysis(loginRepository.getMemberId())
            }
            when (result) {
                is Result.Success -> {
                    downloadTestResult.value = result.data
                }
                is Result.Failure -> {
                    // Failure details are dropped, and observers see null as the failed-load
                    // signal.
                    downloadTestResult.value = null
                }
            }
        }
    }
}
