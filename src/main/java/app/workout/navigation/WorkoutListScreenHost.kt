/*
 * Renders SelfAssignedScreen for a back stack entry, passing the stored close and filter callbacks
 * and the held view model straight through.
 */
package app.workout.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import app.workout.coroutines.SelfAssignedViewModel
import app.workout.ui2.SelfAssignedScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class WorkoutListScreenHost(
    private val closeActivity: () -> Unit,
    private val openFilterBy: () -> Unit,
    private val createViewModel: SelfAssignedViewModel,
    private val flags: Int,
    private val context: Context,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The same view model instance is handed over on every composition; login opens through
        // StartRoutineLambda built on the stored context, and assigning a template pushes
        // selfAssignedWorkoutTemplateRoute with its id and favourite flag.
        SelfAssignedScreen(
            closeActivity = closeActivity,
            openFilterBy = openFilterBy,
            viewModel = createViewModel,
            openLogin = StartRoutineLambda(context),
            onAssignSelfTemplate = { id, isFav ->
                navController.navigate(
                    WorkoutRoutes.selfAssignedWorkoutTemplateRoute.buildRoute(id, isFav)
                )
            }
        )
    }
}
