/*
 * Timer destination that shows the rest time read from its restTime argument. Closing pops back,
 * or reports null to onRestTimeSelected when nothing is popped.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.extensions.getArgument
import melrotec.Duration
import app.workout.ui2.TimerScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun RestTimeSheet(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onRestTimeSelected: (WorkoutExerciseItem?) -> Unit,
) {
    // A missing bundle or argument falls back to a fixed Duration, so the timer always receives a
    // value.
    val restTime = backStackEntry.arguments?.getArgument("restTime", Duration::class.java) ?: Duration(0, 0, 7, 0)

    TimerScreen(
        restTime = restTime,
        onClose = NullWorkoutItemCallbackAction(
            navController = navController,
            onExerciseSelected = onRestTimeSelected
        )
    )
}
