package ui.callbacks

import com.zalnerix.calendaritem.CalendarWeekSelector

/**
 * The week selector's selected day (yyyy-MM-dd), null when none is selected, as a property: the diet day's
 * intake sync result reads it so (CallbackDispatcher 18); the selector itself offers getDaySelectedString().
 */
val CalendarWeekSelector.daySelectedString: String?
    get() = getDaySelectedString()
