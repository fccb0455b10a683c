/*
 * Callable that finishes its RewardsActivity; RewardsScreenContent passes it as closeActivity.
 */
package com.zalnerix.rewards.activities

class FinishRewardsAction(private val activity: RewardsActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
