/*
 * Hands oldExercise, newExercise and the current workoutItems to workoutManager.replaceExercise on
 * the IO dispatcher, stores the returned list in workoutItems, then calls saveBookingWorkoutUi,
 * the same flow as addExerciseSuspend.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// BookingWorkoutViewModel.replaceExercise
suspend fun BookingWorkoutViewModel.replaceExerciseSuspend(
    oldExercise: WorkoutExerciseItem,
    newExercise: ExerciseBankItem
) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.replaceExercise(oldExercise, newExercise, workoutItems)
    }
    saveBookingWorkoutUi()
}
