/*
 * Bundles one product with its highlighted products, grouped in pairs.
 */
package app.shop.viewmodel

import com.zalnerix.common.entities.api.shop.Product

data class ProductDetails(
    val productDetails: Product,
    val productsHighlights: ArrayList<Pair<Product, Product?>>
)
