/*
 * Builds one info row for an effort value. For reps-in-reserve or perceived-effort types, the
 * effort label goes first and the formatted value last. For any other type, including null, the
 * order is swapped. The caller's label always fills the middle slot.
 */
package app.duration

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

@Composable
fun drawRow (
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    effortType: WorkoutEffortType?
) {
    // text1 and text2 use the same test with opposite branches, so exactly one of them holds the
    // effort label.
    val text1 = if (effortType == WorkoutEffortType.REPS_IN_RESERVE
        ||
        effortType == WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT) {
        effortLabel(effortType)
    } else {
        textFor(value)
    }

    val text2 = if (effortType == WorkoutEffortType.REPS_IN_RESERVE
        ||
        effortType == WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT) {
        textFor(value)
    } else {
        effortLabel(effortType)
    }

    drawInfoRow(
        modifier = modifier,
        text1 = text1,
        text2 = label,
        text3 = text2
    )
}
