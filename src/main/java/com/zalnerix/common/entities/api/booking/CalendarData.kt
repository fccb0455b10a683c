package com.zalnerix.common.entities.api.booking

/**
 * The booking calendar answered by CalendarService: its days, each with its classes (the timetable's
 * view model reads the first day's schedules, and marks them with the member's favourites).
 */
class CalendarData(val calendar: List<CalendarDay> = emptyList(), val permission: Permission? = null)

/** A day of the calendar: its date (yyyy-MM-dd) and its classes. */
class CalendarDay(val date: String = "", val schedules: List<Schedule> = emptyList())
