package app.healthtest

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData

class DownloadTestViewModel(
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    /**
     * Emits null when there is no data to show. It is a single-delivery event, so observers
     * receive each value once.
     */
    val downloadTestResult = SingleLiveEvent<DownloadTestData?>()
}
