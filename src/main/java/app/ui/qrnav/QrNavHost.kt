/*
 * Builds a navigation graph with one destination that shows MyQrContent and passes it the callback
 * that closes the activity.
 */
package app.ui.qrnav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.navigation.routes.NavRoute
import app.qr.ui.MyQrContent

@Composable
fun QrNavGraph(
    navController: NavHostController,
    closeActivity: () -> Unit,
    route: NavRoute = QrNavRoutes.qrNavRoute
){
    NavHost(
        navController = navController,
        startDestination = route.routePattern
    ) {
        composable(QrNavRoutes.qrNavRoute) {
            MyQrContent(
                closeActivity = closeActivity
            )
        }
    }
}
