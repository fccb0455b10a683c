package app.rewards2

import app.rewards.viewmodel.RewardsTutorialViewModel

// Reports false right away when the tutorial was already done; otherwise lets the view model mark it first.
class TutorialDoneCheck(private val viewModel: RewardsTutorialViewModel, private val onResult: (Boolean) -> Unit) : () -> Unit {
    /**
     * Reads the stored flag on each close click, not once at construction.
     */
    override fun invoke() {
        val isTutorialDone = viewModel.settingsRepository.getSettings().isTutorialDone
        if (!isTutorialDone) {
            viewModel.markTutorial(onResult)
        } else {
            onResult(false)
        }
    }

}
