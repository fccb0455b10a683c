package shop.filters

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/** Where the category filter dialog's rows put the filters checked (the filter with its "parent / child" name) and unchecked. */
interface SelectedFilters {
    fun onFilterAdded(e: Pair<ShopCategoryItemDto, String>)
    fun onFilterRemoved(filter: ShopCategoryItemDto)
}
