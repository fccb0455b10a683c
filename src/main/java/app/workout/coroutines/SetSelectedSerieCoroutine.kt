/*
 * Stores the chosen series as originalSerie and publishes a new UI state that selects that same
 * series.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

fun CloneSerieViewModel.setSelectedSerieCoroutine(
    workoutSeries: WorkoutSeries
) {

    originalSerie = workoutSeries
    uiState.value = CloneSerieViewModel.CloneSerieUiState(
        selectedSerie = originalSerie
    )
}
