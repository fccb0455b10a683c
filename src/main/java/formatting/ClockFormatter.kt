package formatting

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.duration.intensityLabel
import app.duration.textFor
import app.duration.volumeLabel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/** Colours and texts of the workout list's rows. */
object ClockFormatter {
    /** The rows' colour: the ARGB colour the screen hands the list (the reorder screens pass the centre's primary). */
    fun colorForPosition(index: Int): Color = Color(index)

    /**
     * An exercise's line under its name: the number of series, then the first series' volume and
     * intensity with the centre's units ("3 series · 10 reps · 50 kg"); no series gives "0 series".
     */
    @Composable
    fun exerciseSubtitle(item: WorkoutExerciseItem, settings: RegionalConfigurationDataSettings): String {
        val count = item.series.size
        val seriesText = stringResource(if (count == 1) R.string.txt_series_singular_label else R.string.txt_series_plural_label, count)
        if (item.series.isEmpty()) return seriesText
        return "$seriesText · ${format(item, settings)}"
    }

    /**
     * The first series' volume and intensity with the centre's units ("10 reps · 50 kg"), as the
     * exercise rows show it after the series count (workoutItemsContent); blank with no series.
     */
    @Composable
    fun format(item: WorkoutExerciseItem, settings: RegionalConfigurationDataSettings?): String {
        val first = item.series.firstOrNull() ?: return ""
        val volume = "${textFor(first.volumenValue)} ${volumeLabel(first.volumenType, settings)}".trim()
        val intensity = "${textFor(first.intensityValue)} ${intensityLabel(first.intensityType, settings)}".trim()
        return "$volume · $intensity"
    }
}
