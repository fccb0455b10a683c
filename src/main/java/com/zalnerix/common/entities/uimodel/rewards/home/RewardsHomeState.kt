package com.zalnerix.common.entities.uimodel.rewards.home

/** The rewards home: the member's points and requested rewards, the ambassador link. */
data class RewardsHomeState(
    val loading: Boolean = false,
    val points: Int = 0,
    val listRedeem: List<RedeemViewData> = emptyList(),
    val tutorialDone: Boolean = false,
    val isActiveAmbassador: Boolean = false,
    val urlAmbassador: String = ""
)
