package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** All the shop's categories, handed to the categories screen beside the one chosen. */
@Parcelize
data class ShopCategoriesDto(val categories: List<ShopCategoryItemDto>) : Parcelable
