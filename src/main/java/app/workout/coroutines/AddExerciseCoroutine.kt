package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.addExerciseCoroutine(exerciseBanks: List<ExerciseBankItem>) {
    // The manager builds the new list from the current items plus the chosen banks; an empty bank
    // list goes through the same path.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.addExerciseBanks(
            exerciseBanks = exerciseBanks,
            previousItems = workoutItems
        )
    }
    processWorkout(false, false)
}
