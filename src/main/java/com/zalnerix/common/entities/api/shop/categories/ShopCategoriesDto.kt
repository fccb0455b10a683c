package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** All the shop's categories, handed to the categories screen beside the one chosen. */
@Parcelize
data class ShopCategoriesDto(val categories: List<ShopCategoryItemDto>) : Parcelable

/** Puts every descendant of [category] (children, their children...) into [into], id to name (a null name as ""). */
fun getChildren(category: ShopCategoryItemDto, into: LinkedHashMap<Int, String>) {
    category.children?.forEach {
        into[it.id] = it.name ?: ""
        getChildren(it, into)
    }
}
