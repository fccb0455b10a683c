/*
 * Hosts a graph with three destinations: it starts on the editable exercise list, which is bound
 * to the passed view model, and adds routes for the exercise details and the rest time. The same
 * closeActivity callback goes to all three screens, so each one reports through a single callback
 * that takes a WorkoutExerciseItem or null. isBackEnabled defaults to false and reaches the list
 * as showOptionsToResume.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ui.support.composable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.workout.coroutines.DetailExerciseEditableViewModel

@Composable
fun CloneSerieScreen(
    navController: NavHostController,
    isBackEnabled: Boolean = false,
    detailExerciseEditableViewModel: DetailExerciseEditableViewModel,
    onClickNavToCloneSerie: (WorkoutSeries) -> Unit,
    closeActivity: (WorkoutExerciseItem?) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = WorkoutRoutes2.detailExerciseEditRoute.routePattern
    ) {
        composable(
            WorkoutRoutes2.detailExerciseEditRoute
        ) {
            WorkoutExerciseListComposable(
                showDetailExercisesAction = closeActivity,
                viewModel = detailExerciseEditableViewModel,
                showOptionsToResume = isBackEnabled,
                noResumeWorkout = onClickNavToCloneSerie,
                navController = navController
            )
        }
        // These two destinations get their back stack entry and the controller, while the start
        // destination gets the controller and the view model.
        composable(WorkoutRoutes2.historicalExerciseRoute) {
            ExerciseDetailsComposable(
                backStackEntry = it,
                navController = navController,
                onExerciseSelected = closeActivity
            )
        }
        composable(WorkoutRoutes2.timeControlRoute) {
            RestTimeSheet(
                backStackEntry = it,
                navController = navController,
                onRestTimeSelected = closeActivity
            )
        }
    }

}
