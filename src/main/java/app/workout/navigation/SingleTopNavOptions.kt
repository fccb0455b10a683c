/*
 * Navigation options that pop back to the home route as PopUpToInclusiveLambda configures, and
 * keep at most one copy of the target on top.
 */
package app.workout.navigation

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(
            route = PreferNewTrainingRoutes.selectPreferNewTrainingRoute.routePattern,
            popUpToBuilder = PopUpToInclusiveLambda
        )
        navOptions.launchSingleTop = true
    }
}
