/*
 * Hosts exercise selection in a NavHost with one destination, which is also its start destination.
 * The current exercise and the list to choose from go straight to SelectExerciseContent, and back
 * presses are handed to the caller.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.workout.ui2.SelectExerciseContent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun showExerciseSelection(
    navController: NavHostController,
    exerciseSelected: WorkoutExerciseItem,
    exerciseList: List<WorkoutExerciseItem>,
    onResultCloneLoad: (exercise: WorkoutExerciseItem) -> Unit,
    onBackPressed: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = CloneLoadExerciseRoute.route.routePattern
    ) {
        composable(route = CloneLoadExerciseRoute.route) {
            // A null result from the selection screen is dropped, so onResultCloneLoad only ever
            // receives a non-null exercise.
            SelectExerciseContent(
                exerciseSelected = exerciseSelected,
                exerciseList = exerciseList,
                onBackPressed = onBackPressed,
                onClickResult = { it?.let(onResultCloneLoad) }
            )
        }
    }
}
