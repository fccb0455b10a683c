package com.zalnerix.common.entities.api.reward.redeemAvailable

/** The rewards the centre offers, as the gym's API answers them. */
data class RedeemAvailable(
    val rewards: List<RedeemProduct> = emptyList()
)

/** One reward: what it costs in points and how many units are left. */
data class RedeemProduct(
    val idRedeem: Int = 0,
    val title: String = "",
    val description: String = "",
    val photo: String? = null,
    val points: Int = 0,
    val units: Int = 0
)
