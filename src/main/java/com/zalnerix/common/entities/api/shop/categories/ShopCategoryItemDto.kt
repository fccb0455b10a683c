package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A shop category; children are its subcategories (null when it has none). Parcelable: the shop hands it to the categories screen in the intent. */
@Parcelize
data class ShopCategoryItemDto(
    val id: Int,
    val name: String?,
    val children: List<ShopCategoryItemDto>?
) : Parcelable
