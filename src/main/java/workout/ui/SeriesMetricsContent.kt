/*
 * Emits the volume, intensity and effort rows of one workout series into the caller's layout, each
 * row with 4dp vertical padding and a localized label.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.duration.VolumeInfoRow
import app.duration.IntensityInfoRow
import app.duration.EffortInfoRow

@Composable
fun SeriesMetricsContent(
    settings: RegionalConfigurationDataSettings,
    series: WorkoutSeries,
) {
    // There is no container here, so the caller decides how the three rows are arranged; null
    // values reach the rows as empty strings.
    VolumeInfoRow(
        modifier = Modifier.padding(vertical = 4.dp),
        settings = settings,
        label = stringResource(R.string.txt_volumen_label),
        value = series.volumenValue.orEmpty(),
        type = series.volumenType,
    )
    IntensityInfoRow(
        modifier = Modifier.padding(vertical = 4.dp),
        settings = settings,
        label = stringResource(R.string.txt_intensity_label),
        value = series.intensityValue.orEmpty(),
        type = series.intensityType,
    )
    // Unlike the two rows above, the effort row is not given the regional settings.
    EffortInfoRow(
        modifier = Modifier.padding(vertical = 4.dp),
        label = stringResource(R.string.txt_effort_label),
        value = series.effortValue.orEmpty(),
        type = series.effortType,
    )
}
