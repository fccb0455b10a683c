/*
 * Builds the loyalty screen state as a StateFlow from two repositories, whose calls run on the
 * Default dispatcher. getLoyaltyPoints emits a loading state, then a finished state with the
 * points from the last successful fetch. getSchemaExternalApp looks up the "loyalty" external app.
 * It passes a valid app to the caller's callback and otherwise emits an error state. Every emit
 * replaces the whole state, so any field not passed falls back to its default. The cached points
 * string is copied into each new state so the balance survives errors.
 */
package wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ExternalAppsRepository
import app.repository.RewardsRepository
import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoyaltyComposeViewModel(
    private val rewardsRepository: RewardsRepository,
    private val externalAppRepository: ExternalAppsRepository,
) : ViewModel() {

    data class LoyaltyState(
        val loading: Boolean = false,
        val points: String = "--",
        val externalApp: LoyaltyInfoApp? = null,
        val isExternalAppError: Boolean = false,
        val error: String? = null
    )

    /**
     * Holds the last points value that was fetched successfully. It stays "--" until a fetch
     * succeeds, and a failed fetch leaves it unchanged.
     */
    private var points = "--"

    private val loyaltyState = MutableStateFlow(LoyaltyState())
    val loyaltyStateFlow = loyaltyState.asStateFlow()

    fun getLoyaltyPoints() = viewModelScope.launch {
        loyaltyState.value = LoyaltyState(loading = true, points = points)
        delay(200)
        val rewardsHome = withContext(Dispatchers.Default) { rewardsRepository.getRewardsHome() }
        if (rewardsHome is Result.Success) {
            points = rewardsHome.data.points.toString()
        }
        // On failure this reuses the earlier value, so after an earlier "120" the screen keeps
        // showing "120" rather than going back to "--".
        loyaltyState.value = LoyaltyState(loading = false, points = points)
    }

    fun getSchemaExternalApp(onResult: (LoyaltyInfoApp) -> Unit) = viewModelScope.launch {
        when (val result = withContext(Dispatchers.Default) { externalAppRepository.getExternalApp("loyalty") }) {
            is Result.Success -> {
                // If the call succeeds but the data is not a LoyaltyInfoApp, it is treated as an
                // error and onResult is never called.
                if (result.data is LoyaltyInfoApp) {
                    onResult(result.data)
                } else {
                    loyaltyState.value = LoyaltyState(isExternalAppError = true, points = points)
                }
            }

            is Result.Failure -> {
                if (result.value is ErrorData) {
                    loyaltyState.value =
                        LoyaltyState(isExternalAppError = true, error = result.value.message, points = points)
                } else {
                    loyaltyState.value = LoyaltyState(isExternalAppError = true, points = points)
                }
            }
        }
    }
}
