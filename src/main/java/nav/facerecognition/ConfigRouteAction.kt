/*
 * Navigates from the config screen to the reset route, removing the config entry through
 * ConfigRouteNavigation.
 */
package nav.facerecognition

import androidx.navigation.NavHostController

class ConfigRouteAction(private val navController: NavHostController) : () -> Unit {

    override operator fun invoke() = navController.navigate(
        route = FaceRecognitionRoutes.resetRoute.routePattern,
        ConfigRouteNavigation
    )
}
