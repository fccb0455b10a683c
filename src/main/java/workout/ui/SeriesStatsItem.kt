/*
 * Draws three stacked stat rows for one workout series: volume, intensity and effort, each with 4
 * dp of vertical padding. Values come from the WorkoutSeries and labels from string resources
 * fetched through ClockFormatter. Only the volume and intensity rows receive the regional
 * settings.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.duration.EffortInfoRow
import app.duration.IntensityInfoRow
import app.duration.VolumeInfoRow
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import time.ClockFormatter

/**
 * A local helper class that implements the invoke operator (yielding Unit) for Composer
 * to draw the series stats rows (Volume, Intensity, Effort).
 */
private class SeriesStatsItem(
    private val settings: RegionalConfigurationDataSettings?,
    private val series: WorkoutSeries
) : Function2<Composer, Int, Unit> {

    /**
     * Each missing value is replaced by an empty string, while the type fields pass through
     * unchanged, so every row still appears with its label when the series lacks that figure. The
     * rows are always drawn in the same order: volume, intensity, effort.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Volumen
        VolumeInfoRow.drawRow(
            modifier = Modifier.padding(vertical = 4.dp),
            settings = settings,
            volumeLabel = ClockFormatter.stringResource(R.string.txt_volumen_label),
            volume = series.volumenValue ?: "",
            sistemVolume = series.volumenType
        )

        // Intensidad
        IntensityInfoRow.drawRow(
            modifier = Modifier.padding(vertical = 4.dp),
            settings = settings,
            intensityLabel = ClockFormatter.stringResource(R.string.txt_intensity_label),
            intensity = series.intensityValue ?: "",
            sistemIntensity = series.intensityType
        )

        // Esfuerzo
        EffortInfoRow.drawRow(
            modifier = Modifier.padding(vertical = 4.dp),
            effortLabel = ClockFormatter.stringResource(R.string.txt_effort_label),
            effort = series.effortValue ?: "",
            effortType = series.effortType
        )
    }
}
