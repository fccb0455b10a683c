package com.zalnerix.common.entities.uimodel.elbemex

import com.zalnerix.common.entities.api.booking.BookingInfo2

/**
 * One free slot of a booking detail: the staff member who holds it and its date; app/adapters'
 * BookingViewHolder reads the row's texts (staff name, hour), its colour and its info rows.
 */
data class BookingData(
    val idStaff: String? = null,
    val date: String? = null,
    val staff: String? = null,
    val hour: String? = null,
    val colorStatus: String? = null,
    val info: List<BookingInfo2> = emptyList(),
)
