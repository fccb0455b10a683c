package app.workout.coroutines

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ExerciseHistoricalInitCoroutine(private val viewModel: ExerciseHistoricalViewModel) {
    operator fun invoke() {
        // The loading state is set at once, before the history loads.
        viewModel.uiState.value = ExerciseHistoricalViewModel.ExerciseHistoricalUiState(uiState = true)

        viewModel.viewModelScope.launch {
            // Both filters are null here, so the first load is unfiltered.
            HistoricalSeriesLoader(viewModel, null, null)()
        }
    }
}
