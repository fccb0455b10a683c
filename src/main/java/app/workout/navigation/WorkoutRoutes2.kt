package app.workout.navigation

import androidx.fragment.app.y0
import androidx.fragment.app.z0
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

/**
 * Route definitions whose argument specs are all built with the same c4.g0.k type.
 */
object WorkoutRoutes2 {
    val timeControlRoute = NavRoute(
        baseRoute = "showTimeControl",
        argumentSpecs = y0(
            NavArgumentSpec(
                name = "restTime",
                type = c4.g0.k
            )
        )
    )

    val cloneSerieRoute = NavRoute(
        baseRoute = "showCloneSerie",
        argumentSpecs = y0(
            NavArgumentSpec(
                name = "serieToEdit",
                type = c4.g0.k
            )
        )
    )

    val detailExerciseEditRoute = NavRoute(
        baseRoute = "detailExerciseEdit",
        argumentSpecs = y0(
            NavArgumentSpec(
                name = "exercise",
                type = c4.g0.k
            )
        )
    )

    val historicalExerciseRoute = NavRoute(
        baseRoute = "showHistoricalExercise",
        argumentSpecs = z0(
            arrayOf(
                NavArgumentSpec(
                    name = "idExercise",
                    type = c4.g0.k
                ),
                NavArgumentSpec(
                    name = "titleExercise",
                    type = c4.g0.k
                )

            )
        )
    )
}
