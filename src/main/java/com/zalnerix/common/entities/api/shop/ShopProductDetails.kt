package com.zalnerix.common.entities.api.shop

/** One product with the highlighted products shown under it. */
data class ShopProductDetails(
    val product: Product,
    val productsHighlights: List<Product>
)
