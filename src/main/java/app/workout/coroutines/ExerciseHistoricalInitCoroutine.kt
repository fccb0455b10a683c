package app.workout.coroutines

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ExerciseHistoricalInitCoroutine(private val viewModel: HistoricalExerciseViewModel) {
    operator fun invoke() {
        // The loading state is set at once, before the history loads.
        viewModel.uiState.value = HistoricalExerciseViewModel.HistoricalExerciseUiState(loading = true)

        viewModel.viewModelScope.launch {
            // No option and no range here, so the first load reads the default range.
            HistoricalSeriesLoader(viewModel, "", null).load()
        }
    }
}
