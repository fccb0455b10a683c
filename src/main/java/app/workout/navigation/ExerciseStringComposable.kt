/*
 * Hosts a workout's detail screen for workoutId. Back calls onClose, and an exercise's details
 * open the calendar exercise-details route through CalendarExerciseNavigator.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import workout.ui2.WorkoutDetail

@Composable
fun ExerciseStringComposable(
    workoutId: String,
    onClose: () -> Unit,
    navController: NavHostController
) {
    val openWorkoutDetailAction = CalendarExerciseNavigator(navController)

    WorkoutDetail(
        workoutId = workoutId,
        onBackClick = onClose,
        onClickDetails = openWorkoutDetailAction,
    )
}
