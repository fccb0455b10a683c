/*
 * Draws one row of a lazy list of workout-type filters as an indented switch followed by a
 * CardSection. The switch is on when the current filter already holds a workout type with the same
 * id, and toggling it reports the type and its new state to the caller.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CardSection
import app.ui.components.SwitchItem
import app.ui.format.ClockFormatter
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

@Composable
fun LazyItemScope.FilterItemsContent(
    i: Int,
    workoutTypes: Array<Any?>,
    selectedFilter: FilterConfigData?,
    onWorkoutTypeClick: (WorkoutType, Boolean) -> Unit,
    circleColor: Long,
) {
    // The untyped array is cast here, so an element at i that is not a WorkoutType throws.
    val workoutType = workoutTypes[i] as WorkoutType

    // A null filter, selection or workoutType list leaves the switch off, and types are matched by
    // id, not by identity.
    SwitchItem(
        modifier = Modifier.padding(start = 32.dp),
        optionName = ClockFormatter.localizedText(workoutType.typeName),
        optionId = workoutType.id,
        isChecked = selectedFilter?.filterSelected?.workoutType?.find { it.id == workoutType.id } != null,
        onOptionSelect = { _, isChecked -> onWorkoutTypeClick(workoutType, isChecked) },
        circleColor = circleColor
    )
    // A CardSection padded 16dp on both sides follows each switch.
    CardSection(Modifier.padding(horizontal = 16.dp))
}
