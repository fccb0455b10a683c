/*
 * Callback that, given an exercise, navigates to the calendar exercise-details route built from
 * it, through the held controller.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class CalendarExerciseNavigator(
    private val navController: NavHostController,
) : (ExerciseForDetailExercise) -> Unit {
    override fun invoke(exercise: ExerciseForDetailExercise) {
        navController.navigate(
            ExerciseCalendarRoutes.WorkoutExerciseDetailsInCalendar.buildRoute(exercise),
        )
    }
}
