/*
 * Draws each series row of the workout series list, looking up the series at the given index and
 * drawing it as a TimerCard in the row colour. The title is a lap or series count, depending on
 * isLapMode, formatted with the series number. The check and edit controls report that series
 * through onSeriesClick and onSeriesEdit. The card body shows the series metrics for itemPosition
 * using the regional settings.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlin.jvm.internal.Lambda

class WorkoutSeriesItemsContent(
    val seriesList: ArrayList<WorkoutSeries>,
    val isLapMode: Boolean,
    val rowColor: Long,
    val itemPosition: Int,
    val onSeriesClick: (WorkoutSeries) -> Unit,
    val onSeriesEdit: (WorkoutSeries) -> Unit,
    val settings: RegionalConfigurationDataSettings
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, index: Int, composableSetter: Composer, groupIndex: Int) {
        // index comes from the lazy list, which sizes it from this same list, so it must stay
        // below seriesList.size or the lookup throws IndexOutOfBoundsException.
        val content: @Composable () -> Unit = {
            val series = seriesList[index]
            TimerCard(
                modifier = Modifier
                    .padding(16.dp),
                rowColor = rowColor,
                title = stringResource(
                    if (isLapMode) R.string.txt_lap_count
                    else R.string.txt_serie_count
                ).format(series.numberSerie),
                iconResource = painterResource(R.drawable.ic_more_horz),
                seriesMode = true,
                onCheck = SeriesSelectAction(series = series, onSeriesClick = onSeriesClick),
                onEditClick = SeriesTapAction(
                    series = series,
                    onSeriesEdit = onSeriesEdit
                ),
                content = SeriesMetricsContent(
                    series = series,
                    position = itemPosition,
                    settings = settings,
                )
            )
        }
        // Runs the card directly against the Composer handed to this row.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composableSetter, 1)
    }

}
