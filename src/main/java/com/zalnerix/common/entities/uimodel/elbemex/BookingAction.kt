package com.zalnerix.common.entities.uimodel.elbemex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A booking action of the diary or the induction assistant (an induction task, a service, a web
 * activity), passed to the booking detail as a navigation argument. Written from its callers: the
 * constructors name the fields, the readers use the short names below.
 */
@Parcelize
data class BookingAction(
    val id: Int? = null,
    /** The booked appointment the screens read and cancel: the diary builds its entries with [id]. */
    val idStaffAssignTask: Int? = id,
    val idBookingAction: Int? = null,
    val nameAction: String? = null,
    val description: String? = null,
    val bookingActionType: BookingActionType? = null,
    val urlImage: String? = null,
    val room: String? = null,
    val duration: Int? = null,
    val idMemberGroupTask: Int? = null,
    val urlToWeb: String? = null,
    val staff: String? = null,
    val date: String? = null,
    val actionType: Int? = null,
    /** The task's colour (a hex string), the slot rows' colour bar. */
    val color: String? = null,
) : Parcelable {
    val name: String? get() = nameAction
    val type: BookingActionType? get() = bookingActionType
    val idTask: Int? get() = idBookingAction
    val idType: Int? get() = actionType
    val url: String? get() = urlToWeb
    val urlPhoto: String? get() = urlImage
}
