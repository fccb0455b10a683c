/*
 * Route definitions for adding or replacing exercises: a list route without arguments, and a
 * details route that carries one string argument, exerciseToDetails.
 */
package app.workout.navigation

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

object ExerciseRouteDefinitions {
    val AddOrReplaceExerciseList: NavRoute = NavRoute("addOrReplaceExerciseList")

    val AddOrReplaceExerciseDetails =
        NavRoute(
            "addOrReplaceExerciseDetails",
            listOf(
                NavArgumentSpec("exerciseToDetails", NavType.StringType),
            ),
        )
}
