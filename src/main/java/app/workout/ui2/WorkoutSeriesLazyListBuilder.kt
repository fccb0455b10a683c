package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.duration.intensityLabel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * The clone-series list: the series being edited (SeriesItemSlot), then each series of the
 * exercise; a tap selects one (shown on the primary colour). Nothing while loading. The rows stand in
 * for WorkoutSeriesCardLambda, an R8 composable class whose card form takes no regional settings.
 */
fun LazyListScope.WorkoutSeriesLazyListBuilder(
    loading: Boolean,
    serieList: List<WorkoutSeries>,
    onClickBack: (WorkoutSeries?) -> Unit,
    primaryColor: Long,
    serieToEdit: WorkoutSeries,
    settings: RegionalConfigurationDataSettings,
    selectedSerie: WorkoutSeries?,
    onClickSerie: (WorkoutSeries) -> Unit
) {
    if (loading) return
    // the series being edited under its header, in a card of the centre's colour (SeriesItemSlot)
    item(content = SeriesItemSlot(serieToEdit, primaryColor, serieList.indexOf(serieToEdit), settings))
    items(serieList) { serie ->
        val selected = serie == selectedSerie
        SerieRowText(
            serie,
            settings,
            Modifier
                .fillMaxWidth()
                .background(if (selected) Color(primaryColor.toULong()) else Color.Transparent)
                .clickable(onClick = SeriesClickAction(serie, onClickSerie))
                .padding(16.dp)
        )
    }
}

@androidx.compose.runtime.Composable
private fun SerieRowText(serie: WorkoutSeries, settings: RegionalConfigurationDataSettings, modifier: Modifier) {
    Text(
        text = String.format(stringResource(id = R.string.txt_serie_count), serie.numberSerie) +
            ": ${serie.volumenValue ?: "-"} x ${serie.intensityValue ?: "-"} ${intensityLabel(serie.intensityType, settings)}",
        modifier = modifier
    )
}
