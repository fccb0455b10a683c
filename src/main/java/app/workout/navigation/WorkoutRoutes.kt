/*
 * Declares the workout list, template, exercise detail and exercise history routes, each listing
 * the string arguments it carries.
 */
package app.workout.navigation

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

object WorkoutRoutes {
    val selfAssignedWorkoutListRoute = NavRoute(route = "selfAssingnedWorkoutList")
    /**
     * workoutIsFavorite is declared with NavType.StringType, so it travels as text, not as a
     * boolean.
     */
    val selfAssignedWorkoutTemplateRoute = NavRoute(
        route = "selfAssignedWorkoutTemplate",
        navArgs = listOf(
            NavArgumentSpec(name = "workoutTemplateId", defaultValue = NavType.StringType),
            NavArgumentSpec(name = "workoutIsFavorite", defaultValue = NavType.StringType)
        )
    )
    val showDetailExerciseRoute = NavRoute(
        route = "showDetailExercise",
        navArgs = listOf(
            NavArgumentSpec(name = "exercise", defaultValue = NavType.StringType),
            NavArgumentSpec(name = "workoutTemplateId", defaultValue = NavType.StringType)
        )
    )
    /**
     * The argument names here are the keys a destination reads back, so renaming one means
     * changing the reader too.
     */
    val showHistoricalExerciseRoute = NavRoute(
        route = "ShowHistoricalExercise",
        navArgs = listOf(
            NavArgumentSpec(name = "idExercise", defaultValue = NavType.StringType),
            NavArgumentSpec(name = "titleExercise", defaultValue = NavType.StringType)
        )
    )
}
