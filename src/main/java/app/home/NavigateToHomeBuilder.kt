/*
 * Navigation options for going home: pop back to the graph's start destination while saving state,
 * avoid a duplicate top entry, and restore saved state.
 */
package app.home

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.zalnerix.home.HomeActivity

class NavigateToHomeBuilder(
    private val activity: HomeActivity
) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(nob: NavOptionsBuilder) {
        nob.popUpTo(activity.navController.graph.findStartDestination().id, SaveStatePopUpTo)
        nob.launchSingleTop = true
        nob.restoreState = true
    }
}
