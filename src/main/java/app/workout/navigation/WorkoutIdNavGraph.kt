/*
 * Hosts the calendar workout detail flow in three destinations. The start destination shows a
 * workout by id, an exercise detail destination follows, and a history destination reads the
 * exercise id and title from route arguments. navController is passed into the first two
 * destinations so they can move between routes, and closeActivity is threaded through all three.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.navigation.extensions.getArgument
import app.workout.ui2.HistoricalExerciseScreen

@Composable
fun showSeeWorkout(
    navController: NavHostController,
    workoutId: String,
    closeActivity: () -> Unit
) {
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

        // An exercise's read-only detail; its history opens the route below.
        composable(route = ExerciseCalendarRoutes.WorkoutExerciseDetailsInCalendar) {
            ExerciseValidatedComposable(
                navController = navController,
                closeActivity = closeActivity
            )(it)
        }

        composable(
            route = ExerciseCalendarRoutes.HistoricalExerciseInCalendar
        ) {
            // If the arguments bundle is missing or an argument is absent, the id and title fall
            // back to empty strings instead of failing.
            val idExercise = it.arguments?.getArgument("idExercise", String::class.java) ?: ""
            val titleExercise = it.arguments?.getArgument("titleExercise", String::class.java) ?: ""
            val exerciseAction = NotPoppedCloseAction(
                navController = navController,
                closeActivity = closeActivity
            )
            HistoricalExerciseScreen(idExercise, titleExercise, onBackClick = exerciseAction)
        }
    }
}
