package navigation

import app.navigation.routes.NavRoute

/**
 * The id and route pattern pair is what the shop nav host uses as its start destination.
 */
object MarketplaceTabs {
    val marketplaceHomeTab =
        NavRoute(id = 6, routePattern = "tabMarketplaceHome")
}
