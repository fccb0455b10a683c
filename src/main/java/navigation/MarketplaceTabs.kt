package navigation

import app.navigation.routes.NavRoute

/**
 * The route pattern is what the shop nav host uses as its start destination.
 */
object MarketplaceTabs {
    val marketplaceHomeTab =
        NavRoute(route = "tabMarketplaceHome")
}
