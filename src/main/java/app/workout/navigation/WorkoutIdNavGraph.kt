package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.workout.ui2.exerciseScreen

@Composable
fun showSeeWorkout(
    navController: NavController,
    workoutId: String,
    closeActivity: () -> Unit
) {
    // The start route is the calendar workout details route, which means the workout id comes from
    // the parameter and not from a route argument.
    NavHost(
        navController = navController,
        startDestination = ExerciseCalendarRoutes.WorkoutDetailsInCalendar.routePattern
    ) {
        composable(route = ExerciseCalendarRoutes.WorkoutDetailsInCalendar) {
            ExerciseStringComposable(
                workoutId = workoutId,
                onClose = closeActivity,
                navController = navController
            )
        }

        composable(route = ExerciseCalendarRoutes.WorkoutExerciseDetailsInCalendar) {
            ExerciseValidatedComposable(
                navController = navController,
                closeActivity = closeActivity
            )
        }

        // This route reads the idExercise and titleExercise arguments by name, so those names must
        // match the route's argument spec.
        composable(
            route = ExerciseCalendarRoutes.HistoricalExerciseInCalendar
        ) {
            // A missing argument becomes an empty string, not null, so the screen always receives
            // a value.
            val idExercise = it.arguments?.getString("idExercise") ?: ""
            val titleExercise = it.arguments?.getString("titleExercise") ?: ""
            // Back from the historical exercise goes through this action, and closeActivity is
            // passed along to it.
            val exerciseAction = NotPoppedCloseAction(
                navController = navController,
                onClose = closeActivity
            )
            exerciseScreen(idExercise, titleExercise, onBack = exerciseAction)
        }
    }
}
