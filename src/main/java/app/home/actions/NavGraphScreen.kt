/*
 * Hosts navigation for the home area with a single destination, the my-center home screen, which
 * is also the start route. Koin supplies the center and loyalty view models unless they are passed
 * in, and they are handed to HomeSectionsAction.
 */
package app.home.actions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.center.CenterViewModel
import app.ui.support.composable
import wallet.viewmodel.LoyaltyComposeViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun NavGraph(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    viewModel: CenterViewModel = koinViewModel(),
    loyaltyViewModel: LoyaltyComposeViewModel = koinViewModel(),
) {
    NavHost(navController = navController, startDestination = HomeShortcuts.MY_CENTER_HOME.routePattern) {
        composable(route = HomeShortcuts.MY_CENTER_HOME) {
            // HomeSectionsAction returns a callable, which is invoked with the destination
            // lambda's argument.
            HomeSectionsAction(
                context = context,
                viewModel = viewModel,
                tabsViewModel = loyaltyViewModel
            )(it)
        }
    }
}
