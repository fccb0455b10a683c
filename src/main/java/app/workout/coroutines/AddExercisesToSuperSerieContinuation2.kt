package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SeeWorkoutViewModel.addExercisesToSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exercises: List<ExerciseBankItem>
) {
    // The merge of exercises runs on the default dispatcher, and the result replaces workoutItems
    // once it returns.
    workoutItems = withContext(Dispatchers.Default) {
        workoutManager.addExercisesToSuperSerie(superSerie, exercises, workoutItems)
    }
    // The workout is processed again so the UI reflects the enlarged super-series.
    processWorkout(false, false)
}
