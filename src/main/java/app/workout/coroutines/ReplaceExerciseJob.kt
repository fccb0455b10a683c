package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ReplaceExerciseJob(
    viewmodel:SeeWorkoutViewModel,
    workoutExerciseItem: WorkoutExerciseItem,
    selectedExercise: ExerciseBankItem
) {
    // The replacement runs on the IO dispatcher; the result is assigned back on the caller's
    // context before processWorkout reads workoutItems.
    viewmodel.workoutItems = withContext(Dispatchers.IO) {
        viewmodel.workoutManager.replaceExercise(workoutExerciseItem, selectedExercise, viewmodel.workoutItems)
    }

    // Rerenders with loading off and as a non-first load, since the list already existed.
    viewmodel.processWorkout(
        isLoading = false,
        firstLoad = false
    )
}
