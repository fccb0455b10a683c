package app.shop.navigation

import com.zalnerix.common.entities.api.shop.Product

/** Opens a product's screen from a list of products (the diary's shop card, the recommended products). */
interface ProductNavigator {
    fun navigateToProduct(product: Product)
}
