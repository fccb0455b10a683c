/*
 * Callable that opens RewardsTutorialActivity from RewardsActivity, with openBeforeRewards false
 * so that TutorialDoneAction only finishes the tutorial.
 */
package com.zalnerix.rewards.activities

import android.content.Intent

class OpenTutorialAction(private val activity: RewardsActivity): () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, RewardsTutorialActivity::class.java).apply {
            putExtra("openBeforeRewards", false)
        }
        activity.startActivity(intent)
    }
}
