package com.zalnerix.common.entities.api.shop.categories

/** A shop category; children are its subcategories (null when it has none). */
data class ShopCategoryItemDto(
    val id: Int,
    val name: String?,
    val children: List<ShopCategoryItemDto>?
)
