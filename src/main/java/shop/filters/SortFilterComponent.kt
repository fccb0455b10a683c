package shop.filters

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.binding.ShopFiltersBaseBinding
import shop.dialog.OrderByDialog

/**
 * The categories list's "sort for" header (app.ui.clicks.ClickDispatcher kind 27): a click clears the
 * order chosen, or with none opens the order dialog, whose choice goes to [orderSelectionListener].
 */
class SortFilterComponent(
    @JvmField val binding: ShopFiltersBaseBinding,
    @JvmField val selectedState: SelectedCategoryState,
    @JvmField val orderSelectionListener: OrderByDialog.OrderSelectionListener,
    @JvmField val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_STATE = 0
    }
}
