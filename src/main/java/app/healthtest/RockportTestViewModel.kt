/*
 * Holds the repositories a Rockport request reads and the event it posts to. getRockportTestData
 * starts one request in viewModelScope and passes that scope along, so chart building runs back in
 * its context.
 */
package app.healthtest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.HealthTestRepository

class RockportTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {
    /**
     * Receives null when the request fails.
     */
    val rockportResult = SingleLiveEvent<RockportTestCompleteData>()

    /** Asks the member's Rockport tests and posts them with their chart in rockportResult. */
    fun getRockportTestData(context: Context) {
        viewModelScope.launch { RockportTestDataRequest(this@RockportTestViewModel, context).requestRockportData(this) }
    }
}
