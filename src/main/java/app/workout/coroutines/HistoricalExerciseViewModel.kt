package app.workout.coroutines

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.duration.BestSerieTracker
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import eo.WorkoutRepository
import app.repository.SettingsRepository
import gh.ChartData2
import i7.ChartEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screen model for one exercise's history, keyed by idExercise; all state reaches the UI through
 * uiStateFlow.
 */
class HistoricalExerciseViewModel(
    private val context: Context,
    private val settings: SettingsRepository,
    private val workoutRepository: WorkoutRepository,
    private val idExercise: String
) : ViewModel() {

    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var historicalList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>
    private var chartData: ChartData2? = null
    private var selectedPosition: Int = 0

    private val _uiState: MutableStateFlow<HistoricalExerciseUiState> =
        MutableStateFlow(HistoricalExerciseUiState())
    val uiStateFlow: StateFlow<HistoricalExerciseUiState> = _uiState.asStateFlow()

    private val seriesRecordConfig = BestSerieTracker()
    private val optionNames = arrayListOf<String>()
    private val seriesRecords = arrayListOf<ChartEntry>()
    private val filterNames = arrayListOf<String>()

    init {
        // Launching lets the initial loading state be set on the view model's scope rather than
        // inline in the constructor.
        viewModelScope.launch {
            initCoroutine()
        }
    }

    private fun initCoroutine() {
        // Replaces the whole state, so every other field falls back to its default.
        _uiState.value = HistoricalExerciseUiState(loading = true)
    }

    data class HistoricalExerciseUiState(
        val loading: Boolean = false,
        val optionSelected: String? = null,
        val historialExerciseList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>? = null,
        val chartDataList: ChartData2? = null,
        val yourSeriesRecordConfig: BestSerieTracker? = null,
        val errorRequest: Boolean = false
    )
}
