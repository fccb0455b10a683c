package app.workout.navigation

import androidx.navigation.NavHostController
import app.workout.resttime.RestTime

/**
 * Adapts the controller to a rest-time callback that opens the rest-time route.
 */
class RestTimeNavigator(
    private val navController: NavHostController,
) : (RestTime) -> Unit {
    /**
     * The rest time is encoded into the route itself, so it must be representable by that route's
     * builder.
     */
    override fun invoke(restTime: RestTime) {
        navController.navigate(
            WorkoutExerciseRoutes.restTimeRoute.buildRoute(restTime),
        )
    }
}
