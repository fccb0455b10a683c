/*
 * Loads the rewards home data and the redeemable rewards once, when constructed, and publishes
 * them as a single GetRedeemAvailableLabelState. The init coroutine first sets a loading state,
 * then runs both repository calls one after the other on the IO dispatcher.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import app.repository.RewardsRepository
import com.zalnerix.common.entities.uimodel.rewards.redeem.GetRedeemAvailableLabelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetRedeemAvailableViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    private val redeemAvailableState = MutableStateFlow(GetRedeemAvailableLabelState())
    /**
     * This is the same mutable flow, so anyone holding uiState can also write to it.
     */
    val uiState = redeemAvailableState

    init {
        viewModelScope.launch {
            redeemAvailableState.value = GetRedeemAvailableLabelState(loading = true)
            getRedeemAvailable()

        }
    }

    private suspend fun getRedeemAvailable() {
        val rewardHomeState = withContext(Dispatchers.IO) {
            val result = rewardsRepository.getRewardsHome()
            if (result is Result.Success) {
                result.data
            } else null
        }

        // Runs after the home call whether or not that call succeeded.
        val result = withContext(Dispatchers.IO) {
            rewardsRepository.getRedeemAvailableRewards()
        }

        // Only the redeem result decides success. If the home call failed, points fall back to 0.
        // A failure replaces the loading state with a default-constructed one.
        redeemAvailableState.value = if (result is Result.Success) {
            GetRedeemAvailableLabelState(
                valuesAvailable = rewardHomeState?.points?.toInt() ?: 0,
                redeemAvailableList = result.data
            )
        } else {
            GetRedeemAvailableLabelState()
        }
    }
}
