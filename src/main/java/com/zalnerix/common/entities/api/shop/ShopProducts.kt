package com.zalnerix.common.entities.api.shop

/**
 * One page of the product list (ShopProductsSource, the categories screen): its products, the page's
 * number (from 1) and how many pages the list has.
 */
data class ShopProducts(val products: List<Product>?, val page: Int, val totalPages: Int)
