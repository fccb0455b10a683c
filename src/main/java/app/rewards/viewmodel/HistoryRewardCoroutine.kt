/*
 * Forwards to the view model's repository and returns its reward history unchanged.
 */
package app.rewards.viewmodel

class HistoryRewardCoroutine(private val viewModel: HistoryRewardViewModel) {
    suspend operator fun invoke() = viewModel.rewardsRepository.getRewardHistory()
}
