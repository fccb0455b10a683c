/*
 * Loads the reward history once, when constructed, and exposes it through uiState. The init
 * coroutine sets loading, waits 300 ms, then fetches on the IO dispatcher.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import app.repository.RewardsRepository
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryRewardViewModel(
    val settingsRepository: SettingsRepository,
    val rewardsRepository: RewardsRepository,
) : ViewModel() {

    /**
     * loading defaults to false, so the final state, built with only rewardHistories, also clears
     * the loading flag.
     */
    data class UiState(
        val loading: Boolean = false,
        val rewardHistories: List<RewardHistory> = emptyList()
    )

    val uiState = MutableStateFlow(UiState())

    init {
        viewModelScope.launch {
            uiState.value = UiState(loading = true)
            // Because the fetch starts only after this pause, the loading state stays visible for
            // at least 300 ms.
            delay(300)
            getHistoryReward()

        }
    }

    private suspend fun getHistoryReward(){
        val histories = withContext(Dispatchers.IO) {
            val result = rewardsRepository.getRewardHistory()
            // A failed call yields an empty list, which uiState cannot tell apart from having no
            // history.
            if (result is Result.Success)
                result.data
            else emptyList()
        }

        uiState.value = UiState(
            rewardHistories = histories
        )
    }
}
