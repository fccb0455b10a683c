package calendar.viewmodel

/**
 * The sub filter the calendar's register screens start from (their `state.currentSubFilter`): its id
 * (0 the centre's classes, 13 sports) and title; -1 while nothing is picked.
 */
class SubFilterState(var currentSubFilter: SubFilter = SubFilter())

/** One sub filter of what can be logged in the calendar. */
data class SubFilter(val id: Int = -1, val title: String = "")

/**
 * The calendar register list's start state (RegisterActivityInCalendarViewModel.state): its binding
 * (SportCalendarBinding) takes [SubFilterColors.id] as the button and progress colour and
 * [SubFilterColors.title] as the button text colour.
 */
class SubFilterColorState(var currentSubFilter: SubFilterColors)

/** The colours of the register list's sub filter (see [SubFilterColorState]). */
data class SubFilterColors(val id: Int, val title: Int)
