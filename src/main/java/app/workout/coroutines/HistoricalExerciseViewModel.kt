/*
 * Holds the state of one exercise's history screen: the history grouped by key, chart data and
 * best-serie records, exposed to the UI as a read-only StateFlow. Construction starts the first
 * load through ExerciseHistoricalInitCoroutine, and later option or date-range changes go through
 * launchSeriesLoader, which runs HistoricalSeriesLoader in viewModelScope. Both helpers receive
 * the view model itself and work on its internal fields and uiState.
 */
package app.workout.coroutines

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.duration.BestSerieTracker
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import data.WorkoutRepository
import app.repository.SettingsRepository
import app.chart.ChartData2
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HistoricalExerciseViewModel(
    internal val context: Context,
    val settingsRepository: SettingsRepository,
    internal val workoutRepository: WorkoutRepository,
    internal val idExercise: String
) : ViewModel() {

    internal val settings: SettingsRepository get() = settingsRepository

    /**
     * Declared lateinit, so reading it before a loader assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historicalList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>
    internal var chartData: ChartData2? = null
    internal var selectedPosition: Int = 0

    internal val uiState: MutableStateFlow<HistoricalExerciseUiState> =
        MutableStateFlow(HistoricalExerciseUiState())
    /**
     * Read-only view of uiState; only code with internal access can push new states.
     */
    val uiStateFlow: StateFlow<HistoricalExerciseUiState> = uiState.asStateFlow()

    internal val seriesRecordConfig = BestSerieTracker()
    internal val optionNames = arrayListOf<String>()
    internal val seriesRecords = arrayListOf<Entry>()
    internal val filterNames = arrayListOf<String>()

    init {
        // Loading is shown at once, then the history of the default range is read.
        ExerciseHistoricalInitCoroutine(this)()
    }

    /** Reads the history again for [optionSelected] in [rangeDate] (first and last date). */
    fun launchSeriesLoader(optionSelected: String, rangeDate: Pair<String, String>) {
        // Runs in viewModelScope, so a load still running when the view model is cleared is
        // cancelled.
        viewModelScope.launch {
            HistoricalSeriesLoader(this@HistoricalExerciseViewModel, optionSelected, rangeDate).load()
        }
    }

    /**
     * Every field has a default, so HistoricalExerciseUiState() is the empty, not-loading state.
     */
    data class HistoricalExerciseUiState(
        val loading: Boolean = false,
        val optionSelected: String? = null,
        val historicalExerciseList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>? = null,
        val chartDataList: ChartData2? = null,
        val yourSeriesRecordConfig: BestSerieTracker? = null,
        val errorRequest: Boolean = false
    )
}
