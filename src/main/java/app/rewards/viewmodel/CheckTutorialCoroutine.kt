/*
 * Records the tutorial with the rewards service, sets the local done flag only on success, then
 * reports that outcome to the callback.
 */
package app.rewards.viewmodel

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckTutorialCoroutine(
    private val onResult: (Boolean) -> Unit,
    private val viewModel: RewardsTutorialViewModel
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) { viewModel.rewardsRepository.checkTutorial() }
        if (result is Result.Success) withContext(Dispatchers.IO) { viewModel.settingsRepository.setTutorialDone()
        }
        // Invoked back on the launching coroutine's dispatcher.
        onResult(result is Result.Success)
    }
}
