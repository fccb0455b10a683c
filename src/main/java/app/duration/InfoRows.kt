package app.duration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.duration.WorkoutSeriesCard.formatNumber
import app.ui.theme.bodyTextStyle
import app.ui.theme.valueTextStyle
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

// The three rows that show a series' volume, intensity and effort (EffortInfoRow.kt and
// IntensityInfoRow.kt hold the effort and intensity rows' order of slots).

/** A value as the series rows show it: a number with up to two decimals, other text as it is, "-" for none. */
fun textFor(value: String?): String = if (value.isNullOrBlank()) "-" else value.formatNumber()

/** The effort type's label; none for OTHER or no type. */
@Composable
fun effortLabel(type: WorkoutEffortType?): String =
    if (type == null || type == WorkoutEffortType.OTHER) "" else stringResource(type.resourceString)

/** The intensity value, formatted like the other figures. */
fun intensityValue(value: String, type: WorkoutIntensityType?, configuration: RegionalConfigurationDataSettings?): String =
    textFor(value)

/** The intensity unit: the centre's weight unit for kilograms, none for OTHER, else the type's abbreviation. */
@Composable
fun intensityLabel(type: WorkoutIntensityType?, configuration: RegionalConfigurationDataSettings?): String = when (type) {
    null, WorkoutIntensityType.OTHER -> ""
    WorkoutIntensityType.KILOGRAMS -> configuration?.kilogramsText ?: stringResource(type.abbreviation)
    else -> stringResource(type.abbreviation)
}

/** The volume unit: the centre's distance units for meters and kilometers, none for OTHER, else the type's abbreviation. */
@Composable
fun volumeLabel(type: WorkoutVolumenType?, configuration: RegionalConfigurationDataSettings?): String = when (type) {
    null, WorkoutVolumenType.OTHER -> ""
    WorkoutVolumenType.METERS -> configuration?.metersText ?: stringResource(type.abbreviation)
    WorkoutVolumenType.KILOMETERS -> configuration?.kilometersText ?: stringResource(type.abbreviation)
    else -> stringResource(type.abbreviation)
}

/** A row of three texts: first and last in the value style, the middle one (the label) between them. */
@Composable
fun drawInfoRow(modifier: Modifier = Modifier, text1: String, text2: String, text3: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text1, style = valueTextStyle())
        Text(text2, modifier = Modifier.padding(horizontal = 8.dp), style = bodyTextStyle())
        Text(text3, style = valueTextStyle())
    }
}

/** The volume row: value, label, unit. */
object VolumeInfoRow {
    @Composable
    fun drawRow(modifier: Modifier = Modifier, settings: RegionalConfigurationDataSettings?, volumeLabel: String, volume: String, sistemVolume: WorkoutVolumenType?) =
        drawInfoRow(modifier, textFor(volume), volumeLabel, volumeLabel(sistemVolume, settings))

    @Composable
    operator fun invoke(modifier: Modifier = Modifier, settings: RegionalConfigurationDataSettings?, label: String, value: String, type: WorkoutVolumenType?) =
        drawRow(modifier, settings, label, value, type)
}

/** The intensity row (IntensityInfoRow.kt's drawRow). */
object IntensityInfoRow {
    @Composable
    fun drawRow(modifier: Modifier = Modifier, settings: RegionalConfigurationDataSettings?, intensityLabel: String, intensity: String, sistemIntensity: WorkoutIntensityType?) =
        drawInfoRow(modifier, intensityValue(intensity, sistemIntensity, settings), intensityLabel, intensityLabel(sistemIntensity, settings))

    @Composable
    operator fun invoke(modifier: Modifier = Modifier, settings: RegionalConfigurationDataSettings, label: String, value: String, type: WorkoutIntensityType?) =
        drawRow(modifier, settings, label, value, type)
}

/** The effort row (EffortInfoRow.kt's drawRow). */
object EffortInfoRow {
    @Composable
    fun drawRow(modifier: Modifier = Modifier, effortLabel: String, effort: String, effortType: WorkoutEffortType?) =
        app.duration.drawRow(modifier = modifier, label = effortLabel, value = effort, effortType = effortType)

    @Composable
    operator fun invoke(modifier: Modifier = Modifier, label: String, value: String, type: WorkoutEffortType?) =
        app.duration.drawRow(modifier = modifier, label = label, value = value, effortType = type)
}
