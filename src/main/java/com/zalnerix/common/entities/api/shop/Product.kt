package com.zalnerix.common.entities.api.shop

/** A shop product as the lists and the detail screen show it; link is its page in the web shop. */
data class Product(
    val id: Int,
    val name: String?,
    val link: String,
    val urlDefaultImage: ProductImage?,
    val priceProduct: ProductPrice?
)

data class ProductImage(val url: String?)

/** priceBeforeDiscount is 0 when the product is not discounted. */
data class ProductPrice(
    val price: Double,
    val priceBeforeDiscount: Double
)
