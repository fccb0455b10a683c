/*
 * Loads the member's flexibility test on the IO dispatcher, builds its line chart, and posts both
 * to flexibilityResult, or posts null when the load fails. The work stops when the ViewModel's
 * scope is cancelled.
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

class FlexibilityTestViewModel(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Observers get the test data with its chart on success and null on failure, so they can tell
     * the two apart.
     */
    val flexibilityResult = SingleLiveEvent<FlexibilityTestCompleteData?>()

    fun requestFlexibilityData(context: Context) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getFlexibilityTest(loginRepository.getMemberId())
            }
            if (result is Result.Success) {
                val data = result.data
                // withContext(coroutineContext) keeps the chart build on the launching coroutine's
                // main-thread context rather than on IO.
                val lineChartData = withContext(coroutineContext) {
                    BuildFlexibilityLineChart(data, this@FlexibilityTestViewModel, context).build()
                }
                flexibilityResult.value = FlexibilityTestCompleteData(data, lineChartData)
            } else if (result is Result.Failure) {
                flexibilityResult.value = null
            }
        }
    }
}
