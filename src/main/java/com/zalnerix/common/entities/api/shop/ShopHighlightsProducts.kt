package com.zalnerix.common.entities.api.shop

/** The highlighted products of the shop or of one category. */
data class ShopHighlightsProducts(val products: List<Product>?)
