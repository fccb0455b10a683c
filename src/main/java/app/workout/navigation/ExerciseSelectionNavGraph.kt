package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.workout.ui2.SelectExerciseContent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun showExerciseSelection(
    navController: NavController,
    exerciseSelected: WorkoutExerciseItem,
    exerciseList: List<WorkoutExerciseItem>,
    onResultCloneLoad: (exercise: WorkoutExerciseItem) -> Unit,
    onBackPressed: () -> Unit
) {
    // One destination whose content gets the selected item and the full list directly, so nothing
    // has to be encoded into route arguments.
    NavHost(
        navController = navController,
        startDestination = CloneLoadExerciseRoute.route.routePattern
    ) {
        // The chosen exercise goes back through onResultCloneLoad, and backing out goes through
        // onBackPressed.
        composable(route = CloneLoadExerciseRoute.route) {
            SelectExerciseContent(
                exercise = exerciseSelected,
                exerciseList = exerciseList,
                onBackPressed = onBackPressed,
                onResultCloneLoad = onResultCloneLoad
            )
        }
    }
}
