package training.calendar

/** How a day of the training calendar's month grid is drawn (CalendarAdapter). */
enum class CalendarDayState {
    /** The day picked, whose logs are listed under the month. */
    SELECTED_DAY,
    /** A day with something logged (a session, a workout, an activity). */
    TRAINING_DAY,
    /** A day with nothing logged. */
    FREE_DAY
}
