/*
 * Callback that navigates to the time-control route built from the chosen rest time.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import melrotec.Time

class RestTimeNavigator(
    private val navController: NavHostController,
) : (Time) -> Unit {
    override fun invoke(restTime: Time) {
        navController.navigate(
            WorkoutRoutes2.timeControlRoute.buildRoute(restTime),
        )
    }
}
