/*
 * Navigates from the reset screen back to the config route and drops the reset entry through
 * ResetRouteNavigation.
 */
package nav.facerecognition

import androidx.navigation.NavHostController

class ResetRouteAction(private val navController: NavHostController) : () -> Unit {

    override operator fun invoke() = navController.navigate(
        route = FaceRecognitionRoutes.configRoute.routePattern,
        ResetRouteNavigation
    )
}
