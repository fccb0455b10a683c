package com.zalnerix.common.entities.uimodel.rewards.home

import java.io.Serializable

/** A reward the member requested, as the rewards home lists it and its detail shows it. */
data class RedeemViewData(
    val idRewardRedeem: Int = 0,
    val idRedeem: Int = 0,
    val name: String = "",
    val photo: String? = null,
    val description: String = "",
    val date: String = "",
    val points: Int = 0
) : Serializable
