/*
 * Holds the rewards home state in a mutable state flow, exposed read-only as uiStateFlow;
 * getRewardsSettings fills it from the service on IO.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RewardsRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * getRewardsSettings runs when a caller asks: RequestRewardsSettingsCoroutine directly, or
 * requestRewardsSettingsCoroutine in the view model's scope.
 */
class RewardsHomeViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    val uiState = MutableStateFlow(RewardsHomeState())

    /**
     * Read-only view of uiState for observers; writes go through uiState.
     */
    val uiStateFlow = uiState.asStateFlow()

    suspend fun getRewardsSettings() {
        val response = withContext(Dispatchers.IO) { rewardsRepository.getRewardsSettings() }
        // On success the service's state is shown as is; otherwise a default state carries only
        // the locally stored tutorial-done flag, read on the calling dispatcher.
        uiState.value = if (response is Result.Success) response.data else RewardsHomeState(
            tutorialDone = settingsRepository.getSettings().isTutorialDone
        )
    }

    /** Runs RequestRewardsSettingsCoroutine in the view model's scope (the home card's reload). */
    fun requestRewardsSettingsCoroutine() {
        viewModelScope.launch { RequestRewardsSettingsCoroutine(this@RewardsHomeViewModel)() }
    }
}
