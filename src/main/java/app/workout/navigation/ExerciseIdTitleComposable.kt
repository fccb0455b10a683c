/*
 * Destination showing an exercise's history from its idExercise and titleExercise arguments, each
 * an empty string when missing. Back pops the previous destination, or calls closeActivity when
 * there is nothing to pop.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.extensions.getArgument
import app.workout.ui2.HistoricalExerciseScreen

@Composable
fun ExerciseIdTitleComposable(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    closeActivity: () -> Unit,
) {
    val idExercise = backStackEntry.arguments?.getArgument("idExercise", String::class.java) ?: ""
    val titleExercise = backStackEntry.arguments?.getArgument("titleExercise", String::class.java) ?: ""

    HistoricalExerciseScreen(
        idExercise = idExercise,
        titleExercise = titleExercise,
        onBackClick = InvokeWhenNotNavigatingWithCallback(navController, closeActivity)
    )
}
