/*
 * Nav options that pop the reset route, itself included, and keep the destination single on top
 * when it is already there.
 */
package nav.facerecognition

import androidx.navigation.NavOptionsBuilder

object ResetRouteNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(FaceRecognitionRoutes.resetRoute.routePattern, ResetPopUpToInclusive)
        builder.launchSingleTop = true
    }
}
