package com.zalnerix.common.entities.api.booking

/**
 * The member's reservations answered by ReservationHistoryService, day by day (MyReservationsViewModel
 * lists them as the reservations tab's rows: a date and its classes).
 */
class ReservationHistoryData(val days: List<ReservationDay> = emptyList())

/** One day of the member's reservations: its date (yyyy-MM-dd) and the classes booked on it. */
class ReservationDay(val date: String = "", val schedules: List<Schedule> = emptyList())
