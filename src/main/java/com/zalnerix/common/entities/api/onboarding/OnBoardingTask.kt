package com.zalnerix.common.entities.api.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One onboarding task of the member (its id, which the booking detail's slots are asked for): its name and state (BraveVanActionType ids), with the date
 * that state shows (recommended when pending, scheduled when assigned, validated when performed).
 * Parcelable: the task list travels as BraveVanListFragment's navigation argument.
 */
@Parcelize
data class OnBoardingTask(
    val name: String?,
    val state: Int?,
    val dateRecommended: String?,
    val dateTimeScheduled: String?,
    val dateValidated: String?,
    val id: Int? = null
) : Parcelable
