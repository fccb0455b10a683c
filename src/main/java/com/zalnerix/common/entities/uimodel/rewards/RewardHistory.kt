package com.zalnerix.common.entities.uimodel.rewards

/** One line of the points history: points earned (positive) or spent (negative). */
data class RewardHistory(
    val title: String = "",
    val description: String = "",
    val date: String = "",
    val points: Int = 0,
    val user: String? = null
)
