/*
 * Hosts series editing in a one-destination NavHost started at the clone-series route, passing the
 * series to edit and its list to EditSerieScreen.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.workout.ui2.EditSerieScreen

@Composable
fun showSerieEdit(
    serieToEdit: WorkoutSeries,
    serieList: List<WorkoutSeries>,
    navController: NavHostController,
    closeActivity: (serie: WorkoutSeries?) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = CloneSeriesRoute.route.routePattern
    ) {
        composable(route = CloneSeriesRoute.route) {
            // closeActivity takes a nullable series, so the back action can hand either a series
            // or null back to the caller.
            EditSerieScreen(
                serieToEdit = serieToEdit,
                serieList = serieList,
                onClickBack = closeActivity
            )
        }
    }
}
