/*
 * Lays out each exercise of a superset as a card followed by a divider. A card tap goes to
 * onExerciseClick, and a settings tap goes to onExerciseSettingsClick as a SuperSerieSelection
 * event. Each card's image, title, subtitle, state and icon come from its exercise, while the
 * selected and rest flags come from one workout-level value.
 */
package workout.ui

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.components.CardSection
import widgets.AppDivider as ItemDivider
import formatting.ClockFormatter

@Composable
fun WorkoutExercisesList(
    workoutItem: WorkoutItem,
    settings: RegionalConfigurationDataSettings,
    activeExercisesByWorkout: Any?,
    themeColor: Long,
    onExerciseClick: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    onWorkoutClick: (WorkoutItem) -> Unit,
    onExerciseSettingsClick: (WorkoutListEvent) -> Unit
) {
    // workoutItem must be a WorkoutSuperSerieItem; any other type throws ClassCastException.
    val superSerie = workoutItem as WorkoutSuperSerieItem
    superSerie.exercises.forEach { exercise ->
        val image = exercise.imageThumbnail ?: "https://images.example/tasks/no-photo.jpg"
        val name = exercise.title.orEmpty()
        val subtitle = ClockFormatter.exerciseSubtitle(exercise, settings)
        // This flag and restMode depend only on whether activeExercisesByWorkout is non-null, so
        // all cards share the same values.
        val isActive = activeExercisesByWorkout != null
        val status: StateExercise = exercise.state
        val restMode = activeExercisesByWorkout != null
        // No icon is drawn when the platform has no image resource.
        val icon = exercise.idWorkoutPlatform.resourceImage?.let { painterResource(it) }

        CardSection(
            themeColor = themeColor,
            workoutData = image,
            title = name,
            subtitle = subtitle,
            isSelected = isActive,
            isRestMode = restMode,
            isEditMode = false,
            isCompleted = false,
            state = status,
            icon = icon,
            onClick = {
                onExerciseClick(exercise, workoutItem)
            },
            onSettingsClick = {
                onExerciseSettingsClick(
                    WorkoutListEvent.SuperSerieSelection(exercise, workoutItem)
                )
            }
        )
        ItemDivider()
    }
}
