package com.zalnerix.common.entities.api.booking

/**
 * The outcome of a booking request as the booking screens observe it (written from its callers:
 * MyReservationsFragment's error observer and the booking jobs of app/elbemex/viewmodel): whether it
 * went through, the class it concerns, and whether the booking can still be cancelled.
 */
data class BookingResult(
    val isSuccess: Boolean = false,
    val schedule: Schedule? = null,
    val isAvailableCancel: Boolean = false,
)
