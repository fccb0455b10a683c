/*
 * Puts a fresh RewardsHomeState(true) in the view model's state, waits 300 ms, then has it fetch
 * rewards settings.
 */
package app.rewards.viewmodel

import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import kotlinx.coroutines.delay

class RequestRewardsSettingsCoroutine(private val viewModel: RewardsHomeViewModel) {
    suspend operator fun invoke() {
        viewModel.uiState.value = RewardsHomeState(true)
        delay(300)
        viewModel.getRewardsSettings()
    }
}
