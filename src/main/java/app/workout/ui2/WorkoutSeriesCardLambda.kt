/*
 * Composable lambda that draws ConfirmCancelDialog with the captured selection, series, click and
 * edit callbacks and two colors. It passes the stored flags with the lowest bit set, and it
 * ignores the incoming changed value.
 */
package app.workout.ui2

import androidx.compose.runtime.Composer
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import androidx.compose.ui.graphics.Color

class WorkoutSeriesCardLambda(
    val selected: Boolean,
    val series: WorkoutSeries,
    val onSeriesClick: (WorkoutSeries) -> Unit,
    val onSeriesEdit: (WorkoutSeries) -> Unit,
    val primaryColor: Color,
    val secondaryColor: Color,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ConfirmCancelDialog(
            selected,
            series,
            onSeriesClick,
            onSeriesEdit,
            primaryColor,
            secondaryColor,
            composer,
            flags or 0b0001
        )
    }
}
