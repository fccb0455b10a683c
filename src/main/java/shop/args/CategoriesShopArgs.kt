package shop.args

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * CategoriesShopActivity's arguments: all the shop's categories and the one chosen, under the
 * extras NavActionHandler puts them in ("categories", "categorySelected").
 */
data class CategoriesShopArgs(
    val categoriesData: ShopCategoriesDto?,
    val categorySelected: ShopCategoryItemDto?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesShopArgs {
            bundle.classLoader = CategoriesShopArgs::class.java.classLoader
            return CategoriesShopArgs(
                BundleCompat.getParcelable(bundle, "categories", ShopCategoriesDto::class.java),
                BundleCompat.getParcelable(bundle, "categorySelected", ShopCategoryItemDto::class.java)
            )
        }
    }
}
