/*
 * Callable that finishes its RewardsRequestedActivity when invoked.
 */
package com.zalnerix.rewards.activities

class FinishRequestedAction(private val activity: RewardsRequestedActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
