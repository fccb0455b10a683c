package com.zalnerix.common.entities.uimodel.elbemex

/** One free slot of a booking detail: the staff member who holds it and its date. */
data class BookingData(
    val idStaff: String? = null,
    val date: String? = null,
)
