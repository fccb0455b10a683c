/*
 * Shows a workout's name, with the favorite flag set only for favorites that are not read-only.
 */
package app.workout.ui2

import androidx.compose.runtime.Composable
import app.duration.WorkoutNameText
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

@Composable
fun SelfAssignedWorkoutItem(
    workout: SelfAssignedWorkout,
    readOnly: Boolean
) {
    WorkoutNameText(
        workout.name,
        workout.isFavorite && !readOnly
    )
}
