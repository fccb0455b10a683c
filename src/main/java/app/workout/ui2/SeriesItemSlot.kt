/*
 * Builds the lazy-list item for a selected workout series: a section header, then a TimerCard set
 * up as a series config card. The returned lambda captures the series, its id, index and regional
 * settings. Nothing renders until a lazy list invokes it, and then the current values are read.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.duration.TimerCard
import app.ui.support.sectionHeaderStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * The card title passes series.numberSerie into the series-count template with String.format; for
 * example, numberSerie 3 fills the template's placeholder with 3. onSave is built from settings,
 * series and index. The blocks and copyBlocks slots get shared top-level lambdas.
 */
fun SeriesItemSlot(
    series: WorkoutSeries,
    seriesId: Long,
    index: Int,
    settings: RegionalConfigurationDataSettings,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.txt_selected_serie),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        style = sectionHeaderStyle(),
    )
    TimerCard(
        stateRemember = Modifier.padding(16.dp),
        uid = seriesId,
        title = String.format(stringResource(id = R.string.txt_serie_count), series.numberSerie),
        subtitle = null,
        isConfigSerie = true,
        blocks = ContentPaddingLambda,
        copyBlocks = ContentDescriptionLambda,
        onSave = SeriesEditorLambda(settings, series, index),
    )
}
