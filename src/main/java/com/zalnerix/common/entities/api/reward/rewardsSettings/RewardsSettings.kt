package com.zalnerix.common.entities.api.reward.rewardsSettings

import com.zalnerix.common.entities.api.reward.history.RedeemRequested

/**
 * The member's rewards as the gym's API answers them: points, whether the tutorial was seen, the
 * ambassador link and the rewards requested so far.
 */
data class RewardsSettings(
    val points: Int = 0,
    val isTutorialDone: Boolean = false,
    val isActiveAmbassador: Boolean = false,
    val urlAmbassador: String? = null,
    val redeems: List<RedeemRequested> = emptyList()
)
