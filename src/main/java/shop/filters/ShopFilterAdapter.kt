/*
 * Shows each filter in [filters] as a checkbox row, and keeps the checked rows in a set of
 * positions rather than in the views. Because of this, a recycled row gets its checkbox state from
 * that set and not from the filter it showed before. A tap reports an add or a removal to
 * selectedFilters. The row's category layout sends its clicks to a ClickDispatcher built with the
 * holder.
 */
package shop.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.shop.binding.FilterItemBaseBinding
import app.ui.clicks.ClickDispatcher
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * The category filter dialog's list (CategoryFilterDialog): one row per child of the category chosen,
 * tinted with [tint]; checking a row hands the filter to [selectedFilters], its header opens and closes
 * the row's subfilters (app.ui.clicks.ClickDispatcher kind 26).
 */
class ShopFilterAdapter(
    private val filters: List<ShopCategoryItemDto>,
    private val selectedFilters: SelectedFilters,
    private val tint: Int
) : RecyclerView.Adapter<FilterFragment>() {

    /**
     * Indexes into [filters] of the checked rows; this set decides isChecked on every bind.
     */
    private val checkedPositions = mutableSetOf<Int>()

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterFragment =
        FilterFragment(
            DataBindingUtil.inflate<FilterItemBaseBinding>(
                LayoutInflater.from(parent.context), R.layout.item_filter_in_category, parent, false
            )
        )

    override fun onBindViewHolder(holder: FilterFragment, position: Int) {
        val filter = filters[position]
        with(holder.binding) {
            setTint(tint)
            checkboxFilter.text = filter.name
            checkboxFilter.isChecked = position in checkedPositions
            checkboxFilter.setOnClickListener {
                // isChecked is read after the checkbox has toggled itself, so it is the new state.
                if (checkboxFilter.isChecked) {
                    checkedPositions.add(position)
                    // A filter with a null name is reported with an empty string.
                    selectedFilters.onFilterAdded(filter to (filter.name ?: ""))
                } else {
                    checkedPositions.remove(position)
                    selectedFilters.onFilterRemoved(filter)
                }
            }
            layoutShopCategory.setOnClickListener(ClickDispatcher(26, holder))
        }
    }
}
