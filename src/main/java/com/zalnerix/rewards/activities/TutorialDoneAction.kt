package com.zalnerix.rewards.activities

import android.content.Intent

class TutorialDoneAction(private val activity: RewardsTutorialActivity): () -> Unit {
    override fun invoke() {
        // When the tutorial was shown before the rewards screen, continue to it.
        val state = activity.viewModel
        if(state.openBeforeRewards) {
            val intent = Intent(activity, RewardsActivity::class.java).apply {
                // Empty specificNavigation is passed, matching what RewardsScreenContent uses when
                // none is given.
                putExtra("specificNavigation", "")
            }
            activity.startActivity(intent)
        }

        // Runs in both branches, after any start, so the tutorial always leaves the back stack.
        activity.finish()
    }
}
