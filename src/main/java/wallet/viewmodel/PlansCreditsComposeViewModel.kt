/*
 * Loads wallet info once, when the view model is created, and exposes the credits and a plan
 * subscription list as a StateFlow. The init block first emits a loading state. getWalletInfo then
 * fetches on the Default dispatcher and replaces the state. On success the state holds the credit
 * amount as text and at most one subscription entry. On failure it goes back to the defaults:
 * "--", an empty list and not loading.
 */
package wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.result.Result
import com.zalnerix.common.entities.api.wallet.PlanSubscription
import wallet.WalletInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlansCreditsComposeViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    private val walletRepository: WalletInfoRepository
) : ViewModel() {

    private val plansCreditsState = MutableStateFlow(PlansCreditsState())
    val plansCreditsStateFlow = plansCreditsState.asStateFlow()

    data class PlansCreditsState(
        val loading: Boolean = false,
        val credits: String = "--",
        val listSubscription: List<PlanSubscription> = emptyList()
    )

    /**
     * getWalletInfo is private and is called only from here, so each instance loads its data
     * exactly once.
     */
    init {
        viewModelScope.launch {
            plansCreditsState.value = PlansCreditsState(loading = true)
            getWalletInfo()
        }
    }

    private suspend fun getWalletInfo() {
        when (val walletInfoResult = withContext(Dispatchers.Default) { walletRepository.getWalletInfo() }) {
            is Result.Success -> {
                plansCreditsState.value = PlansCreditsState(
                    loading = false,
                    credits = walletInfoResult.data.memberInfo.amountCredits.toString(),
                    listSubscription = if (walletInfoResult.data.subscription.subscriptionMember != null) listOf(
                        PlanSubscription(
                            walletInfoResult.data.subscription.subscriptionCenter?.titlePromotion ?: "",
                            walletInfoResult.data.subscription.subscriptionCenter?.subtitlePromotion ?: "",
                        )
                    ) else emptyList()
                )
            }

            is Result.Failure -> {
                plansCreditsState.value = PlansCreditsState()
            }
        }
    }
}
