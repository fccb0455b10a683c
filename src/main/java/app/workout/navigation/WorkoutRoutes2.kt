package app.workout.navigation

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

/**
 * Route definitions whose arguments are all strings (each a JSON value, as NavRoute.buildRoute writes it).
 */
object WorkoutRoutes2 {
    val timeControlRoute = NavRoute(
        route = "showTimeControl",
        navArgs = listOf(
            NavArgumentSpec(
                name = "restTime",
                defaultValue = NavType.StringType
            )
        )
    )

    val cloneSerieRoute = NavRoute(
        route = "showCloneSerie",
        navArgs = listOf(
            NavArgumentSpec(
                name = "serieToEdit",
                defaultValue = NavType.StringType
            )
        )
    )

    /** The start of CloneSerieScreen: no argument (its exercise is the view model's; a required one stopped the graph's start). */
    val detailExerciseEditRoute = NavRoute(
        route = "detailExerciseEdit"
    )

    val historicalExerciseRoute = NavRoute(
        route = "showHistoricalExercise",
        navArgs = listOf(
                NavArgumentSpec(
                    name = "idExercise",
                    defaultValue = NavType.StringType
                ),
                NavArgumentSpec(
                    name = "titleExercise",
                    defaultValue = NavType.StringType
                )
        )
    )
}
