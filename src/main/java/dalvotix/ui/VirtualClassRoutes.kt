/*
 * Route definitions for the virtual class list and details screens; details takes one argument,
 * virtualClassDetails, typed by VideoNavType.
 */
package dalvotix.ui

import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

object VirtualClassRoutes {
    val dalvoTix = NavRoute(
        route = "dalvoTix"
    )
    val dalvoTixDetails = NavRoute(
        route = "dalvoTixDetails",
        navArgs = listOf(
            NavArgumentSpec("virtualClassDetails", VideoNavType)
        )
    )
}
