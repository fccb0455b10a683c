package com.zalnerix.common.entities.uimodel.elbemex

/** What a booking action opens: the slots to book an appointment, or the booked one to cancel. */
enum class BookingActionType {
    BOOK_APPOINTMENT,
    CANCEL_APPOINTMENT,
}
