package shop.filters

import app.gym.SortOption
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum

/**
 * The categories screen's current choice (CategoriesShopFragment, its adapter and filter views): the
 * category and subcategory, the sort order, the chosen filters (category id to name) and the list's mode.
 */
class SelectedCategoryState(
    @JvmField var category: ShopCategoryItemDto?,
    @JvmField var mode: Pair<ModeShopAdapterTypeEnum, String?>
) {
    @JvmField var subCategory: ShopCategoryItemDto? = null
    @JvmField var order: SortOption? = null
    @JvmField var filters: LinkedHashMap<Int, String>? = null
    @JvmField var extraFilter: String? = null
}
