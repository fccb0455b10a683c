package app.workout.format

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import formatting.ClockFormatter

/**
 * An exercise's details after its series count (written from workout.ui.WorkoutItemsContent2, its caller):
 * the first series' volume and intensity as ClockFormatter.format gives them; blank for other items.
 */
@Composable
fun workoutItemDetailsText(item: WorkoutItem, settings: RegionalConfigurationDataSettings): String =
    if (item is WorkoutExerciseItem) ClockFormatter.format(item, settings) else ""
