/*
 * Hosts the shop's Compose navigation with a single destination, the marketplace home tab, which
 * is also the start route. The controller defaults to a remembered one and the context to the
 * current composition's context, which is handed to ShopNavContent to draw that destination.
 */
package navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.support.composable

object NavGraph {

    @Composable
    fun ShopNavHost(
        navController: NavHostController = rememberNavController(),
        context: Context = LocalContext.current
    ) {
        NavHost(
            navController = navController,
            startDestination = MarketplaceTabs.marketplaceHomeTab.routePattern
        ) {
            val content = ShopNavContent(context)
            composable(MarketplaceTabs.marketplaceHomeTab) { entry ->
                content(entry)
            }
        }
    }
}
