package app.workout.ui2

import androidx.compose.runtime.Composable
import app.duration.WorkoutNameText
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

/**
 * Title content of a routine item; the favorite mark is hidden when [hideFavorite] is set.
 */
@Composable
fun RoutineItemContent(
    routine: SelfAssignedRoutine,
    hideFavorite: Boolean
) {
    // A routine marked favorite still shows no mark when hideFavorite is true.
    WorkoutNameText(
        title = routine.name,
        isFavorite = routine.isFavorite && !hideFavorite
    )
}
