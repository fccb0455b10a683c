package nav.facerecognition

import androidx.navigation.NavOptionsBuilder

/**
 * Clears the config entry from the back stack and avoids stacking a duplicate top destination.
 */
object ConfigRouteNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(FaceRecognitionRoutes.configRoute.routePattern, PopUpToInclusive)
        p1.launchSingleTop = true
    }
}
