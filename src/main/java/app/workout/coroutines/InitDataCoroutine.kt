package app.workout.coroutines

import com.zalnerix.workout.viewmodels.WorkoutDetailsInCalendarViewModel
import kotlinx.coroutines.delay

internal suspend fun WorkoutDetailsInCalendarViewModel.initData() {
    mutableState.value = WorkoutDetailsInCalendarState(
        loading = true
    )
    // Loading stays shown at least 300 ms before the details are fetched.
    delay(300)
    getWorkoutDetailsInCalendar()
}
