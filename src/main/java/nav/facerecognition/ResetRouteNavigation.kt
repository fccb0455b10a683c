package nav.facerecognition

import androidx.navigation.NavOptionsBuilder

/**
 * Clears the reset entry from the back stack and avoids stacking a duplicate top destination.
 */
object ResetRouteNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(FaceRecognitionRoutes.resetRoute.routePattern, ResetPopUpToInclusive)
        p1.launchSingleTop = true
    }
}
