package com.zalnerix.common.entities.uimodel.rewards.redeem

/** A reward the member can redeem: its cost in points and the units left. */
data class RewardRedeemProduct(
    val idRedeem: Int = 0,
    val title: String = "",
    val description: String = "",
    val photo: String? = null,
    val points: Int = 0,
    val units: Int = 0
)
