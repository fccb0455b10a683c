package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import app.workout.ui.EditSerieResult
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun DetailExerciseEditableViewModel.updateSerieJob(editSerieResult: EditSerieResult) {
    // Publishes a fresh state, dropping previous fields, while the serie update runs.
    mutableUiState.value = DetailExerciseEditableViewModel.DetailExerciseUiState(loading = true)
    // The update runs on the IO dispatcher and its result replaces the held exercise before the UI
    // is refreshed.
    exercise = withContext(Dispatchers.IO) {
        manager.updateSerie(
            exercise,
            WorkoutSeries(
                idWorkoutExercise = editSerieResult.idWorkoutExercise,
                numberSerie = editSerieResult.numberOfSerie,
                volumenValue = editSerieResult.volumenValue,
                volumenType = editSerieResult.volumenType,
                intensityValue = editSerieResult.intensityValue,
                intensityType = editSerieResult.intensityType,
                effortValue = editSerieResult.effortValue,
                effortType = editSerieResult.effortType
            )
        )
    }
    // The refresh is launched separately, so this function returns without waiting for it.
    viewModelScope.launch {
        UpdateUiCoroutine()
    }
}
