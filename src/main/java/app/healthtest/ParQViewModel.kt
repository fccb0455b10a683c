/*
 * Fetches the member's ParQ test data on Dispatchers.IO and publishes it through parQResult on the
 * main dispatcher, with null standing for any Failure.
 */
package app.healthtest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParQViewModel(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    val parQResult = SingleLiveEvent<PARQ11TestData?>()

    fun requestParQTest() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The member id is read on the IO dispatcher as part of the same call.
                healthTestRepository.fetchParQ(loginRepository.getMemberId())
            }
            when (result) {
                is Result.Success -> {
                    parQResult.value = result.data
                }
                is Result.Failure -> {
                    // Any Result.Failure becomes null, so observers must handle a null value as
                    // the error case.
                    parQResult.value = null
                }
            }
        }
    }
}
