package com.zalnerix.common.entities.api.shop

/**
 * One page of a product search (DoofinderSearchSource, the categories screen's search box): the
 * products found, the page's number (from 1) and how many pages the search has.
 */
data class ShopProductsDooSearch(val results: List<Product>?, val page: Int, val totalPages: Int)
