package shop.filters

import androidx.recyclerview.widget.RecyclerView
import app.shop.binding.ShopFiltersBaseBinding

/**
 * The categories list's filters header: clearing (app.ui.listeners.ViewClickListener kind 21) drops the
 * category and subcategory, shows the "filter by" button again, refreshes the labels and tells [listener].
 */
class FiltersView(
    @JvmField val binding: ShopFiltersBaseBinding,
    @JvmField val selectedCategory: SelectedCategoryState,
    @JvmField val listener: FiltersListener
) : RecyclerView.ViewHolder(binding.root) {

    /** Shows the names of the filters chosen (none: an empty label). */
    fun refreshFilters() {
        binding.tvShopFiltersNames.text = selectedCategory.filters?.values.orEmpty().joinToString(", ")
    }

    interface FiltersListener {
        fun onFiltersCleared()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
