package com.zalnerix.common.entities.api.reward.requiredReward

/** Body of the rewards update: the tutorial seen, or a requested reward cancelled. */
data class RewardParams(
    val isTutorialDone: Boolean? = null,
    val isCancelled: Boolean? = null
)
