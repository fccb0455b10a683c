/*
 * Fetches this view model's workout by workoutId from the v2 repository.
 */
package app.workout.coroutines

suspend fun WorkoutDetailsInCalendarViewModel.getWorkoutDetailsInCalendarResult() =
    workoutV2Repository.getWorkout(workoutId)
