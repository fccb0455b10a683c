package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CloneSerieViewModel(
    serieToEdit: WorkoutSeries,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Starts as not loading with no selected serie.
     */
    internal val uiState = MutableStateFlow(CloneSerieUiState())
    val uiStateFlow = uiState.asStateFlow()

    internal var originalSerie: WorkoutSeries? = null
    private var editedSerie: WorkoutSeries? = null

    /** The series being edited (the one the loads are cloned onto). */
    internal val serie: WorkoutSeries get() = editedSerie!!

    /**
     * Stores the serie to edit as the edited copy; the original stays null and the selected serie
     * is never set in the emitted states.
     */
    init {
        viewModelScope.launch {

            uiState.value = CloneSerieUiState(loading = true)
            editedSerie = serieToEdit.copy()

            uiState.value = CloneSerieUiState(loading = false)

        }
    }

    /** Marks [numberOfSerie] as the series whose values are to be cloned. */
    fun setSelectedSerie(numberOfSerie: WorkoutSeries) {
        uiState.value = uiState.value.copy(selectedSerie = numberOfSerie)
    }

    /** Copies [serie]'s volume, intensity and effort onto the edited series (cloneAndGetSerieEdited). */
    fun CloneSerie(serie: WorkoutSeries) {
        CloneSerieLambda(this, serie)()
    }

    data class CloneSerieUiState(
        val loading: Boolean = false,
        val selectedSerie: WorkoutSeries? = null,
    )
}
