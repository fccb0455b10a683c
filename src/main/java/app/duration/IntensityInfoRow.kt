/*
 * Builds an info row for an intensity value: it formats the value and its unit label with the
 * regional configuration and places them around the caller's label.
 */
package app.duration

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

@Composable
fun drawRow(
    modifier: Modifier = Modifier,
    configuration: RegionalConfigurationDataSettings,
    label: String,
    value: String,
    intensityType: WorkoutIntensityType?
){
    // Both helpers receive a nullable intensityType, and the value always goes first and the unit
    // label last.
    val text1 = intensityValue(value,intensityType,configuration)
    val text3 = intensityLabel(intensityType,configuration)
    drawInfoRow(
        modifier = modifier,
        text1 = text1,
        text2 = label,
        text3 = text3
    )
}
