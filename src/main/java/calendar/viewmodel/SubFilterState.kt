package calendar.viewmodel

/**
 * The sub filter the calendar's register screens start from (their `state.currentSubFilter`): its id
 * (0 the centre's classes, 13 sports) and title; -1 while nothing is picked.
 */
class SubFilterState(var currentSubFilter: SubFilter = SubFilter())

/** One sub filter of what can be logged in the calendar. */
data class SubFilter(val id: Int = -1, val title: String = "")
