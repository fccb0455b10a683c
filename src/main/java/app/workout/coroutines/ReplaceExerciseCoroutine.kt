package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.replaceExerciseCoroutine(
    originalExercise: WorkoutExerciseItem,
    newExerciseBank: ExerciseBankItem
) {

    // The manager gets the current list and its result replaces it whole; the list is not changed
    // in place here.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.replaceExercise(
            exercise = originalExercise,
            newExercise = newExerciseBank,
            items = workoutItems
        )
    }

    // Re-runs processing so the UI reflects the replaced exercise.
    processWorkout(false, false)
}
