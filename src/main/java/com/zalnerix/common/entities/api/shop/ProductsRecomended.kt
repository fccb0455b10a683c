package com.zalnerix.common.entities.api.shop

/** The products recommended to the member; null when the shop sent none. */
class ProductsRecomended(private val productsRecommended: ArrayList<Product>?) {
    fun getProductsRecommended(): ArrayList<Product>? = productsRecommended
}
