/*
 * Draws a self-assigned list by passing its name, line total, items and item callback unchanged to
 * RoutineSection.
 */
package app.workout.ui2

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

@Composable
fun SelfAssignedListContent(
    name: String,
    totalLines: String,
    exerciseNum: List<SelfAssignedListItem>,
    onExerciseNum: (SelfAssignedListItem) -> Unit,
) {
    // Adds no state or layout of its own.
    RoutineSection(
        name = name,
        totalLines = totalLines,
        exerciseNum = exerciseNum,
        onExerciseNum = onExerciseNum
    )
}
