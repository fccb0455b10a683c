package com.zalnerix.common.entities.api.reward.history

/** The member's points history as the gym's API answers it: one movement per line. */
data class RewardsHistory(
    val history: List<RewardMovement> = emptyList()
)

/** One movement of points: positive when earned, negative when spent; user is the staff who gave them. */
data class RewardMovement(
    val title: String = "",
    val description: String = "",
    val date: String = "",
    val points: Int = 0,
    val user: String? = null
)

/** A reward the member requested (redeemed), kept until the centre hands it over or it is cancelled. */
data class RedeemRequested(
    val idRewardRedeem: Int = 0,
    val idRedeem: Int = 0,
    val name: String = "",
    val photo: String? = null,
    val description: String = "",
    val date: String = "",
    val points: Int = 0
)
