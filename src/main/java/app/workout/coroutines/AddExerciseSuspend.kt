/*
 * Passes the selected bank exercises and the current workoutItems to workoutManager on the IO
 * dispatcher, stores the returned list back in workoutItems, then calls saveBookingWorkoutUi.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// BookingWorkoutViewModel.addExercise
suspend fun BookingWorkoutViewModel.addExerciseSuspend(
    selectedExercise: List<ExerciseBankItem>
) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.addExerciseBanks(selectedExercise, workoutItems)
    }
    saveBookingWorkoutUi()
}
