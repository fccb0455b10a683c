package shop.filters

import app.shop.navigation.ProductNavigator

/** A recommended product's click (app.ui.listeners2.ClickDispatcher kind 10): the product opened through [actions]. */
class ProductClickLambda(@JvmField val actions: ProductNavigator) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
