package listeners

/**
 * A week selector listener that is also told when the arrows move the strip a week.
 */
interface CalendarWeekArrowsListener : CalendarWeekSelectorListener {
    fun onPreviousWeek()
    fun onNextWeek()
}
