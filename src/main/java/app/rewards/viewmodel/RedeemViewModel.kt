/*
 * Each action launches in viewModelScope and runs the repository call on the IO dispatcher. The
 * callback then runs back on the scope's own dispatcher, so the screen can update from it.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RewardsRepository
import app.repository.SettingsRepository
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Redeems a reward (RewardRedeemScreen) or cancels a requested one (RedeemRewardScreen); each
 * reports true on success to the screen's callback.
 */
class RedeemViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    fun redeemProduct(idRedeem: Int, logResultAction: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { rewardsRepository.redeem(idRedeem) }
            // True only for Result.Success. Every failure reaches the screen as a bare false,
            // whether it was an HTTP error or an exception, with no code or message.
            logResultAction(result is Result.Success)
        }
    }

    fun cancelRedeem(idRewardRedeem: Int, idRedeem: Int, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { rewardsRepository.cancelRedeem(idRewardRedeem) }
            // Same rule as redeemProduct: success or a bare false.
            onResult(result is Result.Success)
        }
    }
}
