package dalvotix.ui

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

object VirtualClassRoutes {
    val dalvoTix = NavRoute(
        routePattern = "dalvoTix"
    )
    /**
     * The details route carries a single navigation argument, read back by the same key in the
     * details destination.
     */
    val dalvoTixDetails = NavRoute(
        routePattern = "dalvoTixDetails",
        arguments = listOf(
            NavArgumentSpec("virtualClassDetails", NavType.k)
        )
    )
}
