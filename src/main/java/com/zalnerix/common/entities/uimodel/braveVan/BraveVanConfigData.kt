package com.zalnerix.common.entities.uimodel.braveVan

import android.os.Parcelable
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import kotlinx.parcelize.Parcelize

/**
 * Launch arguments of the induction assistant (BraveVanActivity): opened from the login (back then
 * leaves for home), on one booking action, or on a task list already loaded.
 */
@Parcelize
data class BraveVanConfigData(
    val fromLogin: Boolean = false,
    val bookingAction: BookingAction? = null,
    val tasks: List<OnBoardingTask>? = null,
) : Parcelable {
    val openHomeActivity: Boolean get() = fromLogin
    val onBookingActionList: List<OnBoardingTask>? get() = tasks
}
