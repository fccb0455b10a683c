/*
 * Marks the calendar workout screen as loading, waits 300 ms, then fetches its details.
 */
package app.workout.coroutines

import kotlinx.coroutines.delay

internal suspend fun WorkoutDetailsInCalendarViewModel.initData() {
    _state.value = WorkoutDetailsInCalendarViewModel.WorkoutDetailsInCalendarState(
        loading = true
    )
    delay(300)
    getWorkoutDetailsInCalendar()
}
