package com.zalnerix.common.entities.uimodel.rewards.redeem

/** The redeem list: the member's points available and the rewards offered. */
data class GetRedeemAvailableLabelState(
    val loading: Boolean = false,
    val valuesAvailable: Int = 0,
    val redeemAvailableList: List<RewardRedeemProduct> = emptyList()
)
