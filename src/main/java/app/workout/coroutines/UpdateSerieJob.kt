/*
 * Applies an edited serie to the exercise. It sets a loading state, builds a WorkoutSeries from
 * the EditSerieResult, and lets the manager update the exercise on IO. It stores the returned
 * exercise, then launches UpdateUiCoroutine to refresh the screen. UpdateSerieJob wraps this as a
 * launchable suspend block, and its continuation argument is ignored.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import app.workout.ui.EditSerieResult
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun DetailExerciseEditableViewModel.updateSerieJob(editSerieResult: EditSerieResult) {
    // A whole new state is assigned, so every other field holds its default until the UI update
    // runs.
    mutableUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(loading = true)
    // The exercise is replaced by the manager's result, so later reads see the updated serie.
    exercise = withContext(Dispatchers.IO) {
        manager.updateSerie(
            exercise,
            WorkoutSeries(
                idWorkoutExercise = editSerieResult.idWorkoutExercise,
                numberSerie = editSerieResult.numberOfSerie,
                volumenValue = editSerieResult.volumenValue,
                volumenType = editSerieResult.volumenType ?: WorkoutVolumenType.REPETITIONS,
                intensityValue = editSerieResult.intensityValue,
                intensityType = editSerieResult.intensityType ?: WorkoutIntensityType.KILOGRAMS,
                effortValue = editSerieResult.effortValue,
                effortType = editSerieResult.effortType ?: WorkoutEffortType.REPS_IN_RESERVE
            )
        )
    }
    // This is launched in viewModelScope rather than awaited, so the job returns without waiting
    // for the UI refresh. Cancelling the caller's scope does not cancel this refresh.
    viewModelScope.launch {
        UpdateUiCoroutine(this@updateSerieJob)()
    }
}

/** The call above as a coroutine block, the form WorkoutResultListener kind 3 constructs and launches. */
class UpdateSerieJob(
    private val viewModel: DetailExerciseEditableViewModel,
    private val editSerieResult: EditSerieResult,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.updateSerieJob(editSerieResult) }
}
