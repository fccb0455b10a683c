package com.zalnerix.common.entities.api.onboarding

/**
 * One onboarding task of the member: its name and state (BraveVanActionType ids), with the date
 * that state shows (recommended when pending, scheduled when assigned, validated when performed).
 */
data class OnBoardingTask(
    val name: String?,
    val state: Int?,
    val dateRecommended: String?,
    val dateTimeScheduled: String?,
    val dateValidated: String?
)
