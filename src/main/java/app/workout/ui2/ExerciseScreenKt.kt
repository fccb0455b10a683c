/*
 * Shows an exercise's history as a scrolling list. HistoricalExerciseScreen reads the view model's
 * UI state flow as Compose state, takes regional settings and the app's primary and button text
 * colors from the settings repository, and passes everything to seriesList. seriesList always puts
 * a header item first. Below it comes a loading indicator, an empty text, or the full series
 * content, checked in that order. Option and date range changes from the content go back through a
 * lambda to the view model's launchSeriesLoader.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.rewards2.LoadingItem
import androidx.compose.ui.res.colorResource
import app.chart.ChartData2
import app.duration.BestSerieTracker
import app.workout.coroutines.HistoricalExerciseViewModel
import app.workout.coroutines.KeyHistoricalExercise
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun HistoricalExerciseScreen(
    idExercise: String,
    titleExercise: String,
    viewModel: HistoricalExerciseViewModel = getViewModel(parameters = { parametersOf(idExercise) }),
    onBackClick: () -> Unit
) {
    // collectAsState recomposes this function whenever uiStateFlow emits, so the values read below
    // always come from the latest state.
    val uiState: State<HistoricalExerciseViewModel.HistoricalExerciseUiState> = viewModel.uiStateFlow.collectAsState()
    val settingsRepository = viewModel.settingsRepository
    val regionalSettings: RegionalConfigurationDataSettings = settingsRepository.getRegionalSettings()
    val customApp = settingsRepository.customAppRepository
    val primaryColor: Long = customApp.getPrimaryColorLong()
    val buttonTextColor: Long = customApp.getButtonTextColorLong()
    val loading: Boolean = (uiState.value.loading)
    // A null selection becomes an empty string, so the content always gets a non-null option.
    val optionSelected: String = (uiState.value.optionSelected ?: "")
    val historicalExerciseList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>? =
        (uiState.value.historicalExerciseList)
    val chartDataList: ChartData2? = (uiState.value.chartDataList)
    val yourSeriesRecordConfig: BestSerieTracker? = (uiState.value.yourSeriesRecordConfig)
    seriesList(
        regionalSettings,
        titleExercise,
        loading,
        optionSelected,
        yourSeriesRecordConfig,
        historicalExerciseList,
        chartDataList,
        primaryColor,
        buttonTextColor,
        onBackClick,
        { optionSelected, rangeDate ->
            viewModel.launchSeriesLoader(optionSelected, rangeDate)
        })
}

@Composable
fun seriesList(
    regionalSettings: RegionalConfigurationDataSettings,
    subtitle: String,
    loading: Boolean = false,
    optionSelected: String,
    yourSeriesRecordConfig: BestSerieTracker?,
    historicalExerciseList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>?,
    chartDataList: ChartData2?,
    primaryColor: Long,
    buttonTextColor: Long,
    onBackClick: () -> Unit,
    launchSeriesLoader: (String, Pair<String, String>) -> Unit
) {
    LazyColumn(
        modifier = Modifier.background(
            colorResource(R.color.white),
            RectangleShape
        )
    ) {
        item {
            HistoricalItem(onBackClick)
        }
        // Loading wins over data: while loading is true, the list shows no content even if it
        // already holds some.
        if (loading) {
            item {
                // The Long color is converted to ULong to fit the Color constructor.
                LoadingItem(Color(primaryColor.toULong()))
            }
        } else if (historicalExerciseList.isNullOrEmpty()) {
            item {
                Text(text = "")
            }
        } else {
            // All history content goes into one lazy item, so LazyColumn treats it as a single row
            // and does not recycle its parts.
            item {
                HistoricalSeriesContent(
                    historicalExerciseList,
                    subtitle,
                    chartDataList,
                    yourSeriesRecordConfig,
                    regionalSettings,
                    optionSelected,
                    launchSeriesLoader
                )
            }
        }
    }
}
