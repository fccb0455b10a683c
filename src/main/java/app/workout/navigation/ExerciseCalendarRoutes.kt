/*
 * Route definitions for the calendar flow; each NavRoute pairs a route name with its declared
 * arguments, all of them typed as strings.
 */
package app.workout.navigation

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

object ExerciseCalendarRoutes {
    val WorkoutDetailsInCalendar: NavRoute = NavRoute("workoutDetailsInCalendar")

    /**
     * CalendarExerciseNavigator builds this route from a single exercise into its one argument.
     */
    val WorkoutExerciseDetailsInCalendar =
        NavRoute(
            "workoutExerciseDetailsInCalendar",
            listOf(
                NavArgumentSpec("exerciseValidated", NavType.StringType),
            ),
        )

    val HistoricalExerciseInCalendar =
        NavRoute(
            "historicalExerciseInCalendar",
            listOf(
                NavArgumentSpec("idExercise", NavType.StringType),
                NavArgumentSpec("titleExercise", NavType.StringType),
            ),
        )
}
