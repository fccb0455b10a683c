/*
 * Hosts the save-to-my-workouts flow in a NavHost with a single destination, which is also its
 * start destination. ExerciseScreenComposable is built from the view model and the caller's
 * callbacks. What it returns is then invoked with the value composable passes to the destination
 * content. Closing, finishing, permission requests and photo loading are all handed back to the
 * caller.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.gym.PermissionRevocationState
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.ui2.PhotoAction

@Composable
fun showSaveToMyWorkouts(
    saveToMyWorkoutsViewModel: SaveToMyWorkoutsViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    onClickSaved: () -> Unit,
    openLoadPhoto: (PhotoAction) -> Unit,
    openRequestPermissions: (permissionState: PermissionRevocationState) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = SaveToMyWorkoutsRoute.route.routePattern
    ) {
        composable(route = SaveToMyWorkoutsRoute.route) {
            // Parameter names differ from the callbacks they receive: onSave goes to
            // openRequestPermissions and onSelect to openLoadPhoto.
            ExerciseScreenComposable(
                viewModel = saveToMyWorkoutsViewModel,
                onBack = closeActivity,
                onFinish = onClickSaved,
                onSave = openRequestPermissions,
                onSelect = openLoadPhoto
            )(it)
        }
    }
}
