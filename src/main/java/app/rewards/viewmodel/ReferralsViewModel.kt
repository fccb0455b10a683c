/*
 * Loads the user's referrals into a state flow when the view model is created: the init coroutine
 * shows loading, waits briefly, then fetches on IO and replaces the whole state.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RewardsRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReferralsViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    val uiState = MutableStateFlow(UiState())

    data class UiState(
        val loading: Boolean = false,
        val referrals: List<ReferralData> = emptyList()
    )

    init {
        viewModelScope.launch {
            uiState.value = UiState(loading = true)
            delay(300)
            getReferrals()
        }
    }

    suspend fun getReferrals() {
        val response = withContext(Dispatchers.IO) { rewardsRepository.getReferrals() }
        // A new UiState leaves loading at its false default, so loading ends on both outcomes, and
        // any failure shows an empty list.
        uiState.value = UiState(
            referrals = if (response is Result.Success) response.data else emptyList()
        )
    }
}
