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
    private val rowColors = listOf(
        Color(0xFF1E88E5), Color(0xFF43A047), Color(0xFFFB8C00), Color(0xFF8E24AA), Color(0xFFE53935), Color(0xFF00897B)
    )

    /** The colour of the workout at this position; the colours repeat after six. */
    fun colorForPosition(index: Int): Color = rowColors[Math.floorMod(index, rowColors.size)]

    /**
     * An exercise's line under its name: the number of series, then the first series' volume and
     * intensity with the centre's units ("3 series · 10 reps · 50 kg"); no series gives "0 series".
     */
    @Composable
    fun exerciseSubtitle(item: WorkoutExerciseItem, settings: RegionalConfigurationDataSettings): String {
        val count = item.series.size
        val seriesText = "$count " + stringResource(if (count == 1) R.string.txt_series_singular_label else R.string.txt_series_plural_label)
        val first = item.series.firstOrNull() ?: return seriesText
        val volume = "${textFor(first.volumenValue)} ${volumeLabel(first.volumenType, settings)}".trim()
        val intensity = "${textFor(first.intensityValue)} ${intensityLabel(first.intensityType, settings)}".trim()
        return listOf(seriesText, volume, intensity).joinToString(" · ")
    }
}
