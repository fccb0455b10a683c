/*
 * Nav options that pop the config route, itself included, and stop a duplicate copy of the
 * destination stacking on top.
 */
package nav.facerecognition

import androidx.navigation.NavOptionsBuilder

object ConfigRouteNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(FaceRecognitionRoutes.configRoute.routePattern, PopUpToInclusive)
        builder.launchSingleTop = true
    }
}
