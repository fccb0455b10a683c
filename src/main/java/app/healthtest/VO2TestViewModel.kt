/*
 * Fetches the member's VO2 test on the IO dispatcher and turns a successful result into a line
 * chart on the main thread. It then posts the data with its chart to vo2Result. A failed fetch
 * posts null instead.
 */
package app.healthtest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VO2TestViewModel(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Null marks a failed load; otherwise the value holds both the test data and its chart.
     */
    val vo2Result = SingleLiveEvent<V02TestCompleteData?>()

    fun requestV02Data(context: Context) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getVo2Test(loginRepository.getMemberId())
            }
            // A result that is neither Success nor Failure posts nothing.
            if (result is Result.Success) {
                val data = result.data
                val lineChartData = withContext(coroutineContext) {
                    BuildVo2LineChart(data, context).build()
                }
                vo2Result.value = V02TestCompleteData(data, lineChartData)
            } else if (result is Result.Failure) {
                vo2Result.value = null
            }
        }
    }
}
