/*
 * Drops one series from the editable exercise on the IO dispatcher, renumbers the remaining
 * series, then publishes the updated exercise as a new UI state.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// DetailExerciseEditableViewModel.deleteSerie
suspend fun DetailExerciseEditableViewModel.deleteSerieSuspend(
    numberSerie: Int
) {

    exercise = withContext(Dispatchers.IO) {
        exercise.copy().also { ex ->
            ex.series = ArrayList(ex.series.filter { it.numberSerie != numberSerie })
            // Renumber the series that followed the deleted one
            for (i in numberSerie - 1 until ex.series.size) {
                // For example, deleting series 2 of 4 leaves series 1, 3 and 4, and i runs from 1
                // to 2, so the list is renumbered 1, 2, 3.
                ex.series[i].numberSerie = i + 1
            }
        }
    }

    mutableUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(
        exercise = exercise
    )
}
