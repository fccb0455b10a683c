/*
 * Draws the self-assigned list destination by building WorkoutListScreenHost from the callbacks,
 * view model, context, controller and a zero, then calling it with the back stack entry.
 */
package app.workout.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.coroutines.SelfAssignedViewModel

/** The self-assigned list's destination (ExerciseNavHost's start): WorkoutListScreenHost's screen. */
@Composable
fun SelfAssignedWorkoutListComposable(
    navBackStackEntry: NavBackStackEntry,
    closeActivity: () -> Unit,
    openFilterBy: () -> Unit,
    viewModel: SelfAssignedViewModel,
    context: Context,
    navController: NavHostController,
) {
    // A new host is built on each recomposition, then invoked at once.
    WorkoutListScreenHost(closeActivity, openFilterBy, viewModel, 0, context, navController)(navBackStackEntry)
}
