package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.RewardsRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * No coroutine starts here; a caller must run getRewardsSettings, usually through
 * RequestRewardsSettingsCoroutine.
 */
class RewardsHomeViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    val uiState = MutableStateFlow(RewardsHomeState())

    val uiStateFlow = uiState.asStateFlow()

    suspend fun getRewardsSettings() {
        val response = withContext(Dispatchers.IO) { rewardsRepository.getRewardsSettings() }
        // On failure only tutorialDone comes from local settings; every other field keeps its
        // default.
        uiState.value = if (response is Result.Success) response.data else RewardsHomeState(
            tutorialDone = settingsRepository.getSettings().isTutorialDone
        )
    }
}
