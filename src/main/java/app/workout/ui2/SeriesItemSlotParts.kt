package app.workout.ui2

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import workout.ui.SeriesMetricsContent

// Written from SeriesItemSlot, their caller: the taps of the card of the series being edited (it
// is shown, not picked, so both do nothing) and the card's content, that series' loads.

/** The card's tap. */
object ContentPaddingLambda : () -> Unit {
    override fun invoke() {}
}

/** The card's action area's tap. */
object ContentDescriptionLambda : () -> Unit {
    override fun invoke() {}
}

/** The volume, intensity and effort of [series] (drawn at row [index] of the list). */
fun SeriesEditorLambda(
    settings: RegionalConfigurationDataSettings,
    series: WorkoutSeries,
    index: Int,
): @Composable () -> Unit = {
    SeriesMetricsContent(settings = settings, series = series)
}
