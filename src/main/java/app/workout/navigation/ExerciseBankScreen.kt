/*
 * Hosts a graph with two destinations: it starts on the exercise bank list and can move on to a
 * details sheet. Both destinations get the same optional sportType, which defaults to null and is
 * passed as itemSelectCallback. Both also get the same onClickAddOrReplaceExercise, so a list of
 * ExerciseBankItem can reach the caller from either screen.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.gym.SportType
import app.navigation.composable
import app.workout.navigation.ExerciseRouteDefinitions.AddOrReplaceExerciseDetails
import app.workout.navigation.ExerciseRouteDefinitions.AddOrReplaceExerciseList
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

@Composable
fun ExerciseBankScreen(
    navController: NavHostController,
    closeActivity: () -> Unit,
    sportType: SportType? = null,
    onClickAddOrReplaceExercise: (List<ExerciseBankItem>) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = AddOrReplaceExerciseList.routePattern,
    ) {
        composable(AddOrReplaceExerciseList) {
            ExerciseBankComposable(
                navController = navController,
                itemSelectCallback = sportType,
                closeActivity = closeActivity,
                onExercisesLoaded = onClickAddOrReplaceExercise,
            )
        }
        // The sheet's onDismissRequest is wired to closeActivity, the same callback the list gets
        // as its close action.
        composable(AddOrReplaceExerciseDetails) {
            ExerciseDetailsSheet(
                backStackEntry = it,
                navController = navController,
                itemSelectCallback = sportType,
                onDismissRequest = closeActivity,
                onExercisesLoaded = onClickAddOrReplaceExercise,
            )
        }
    }
}
