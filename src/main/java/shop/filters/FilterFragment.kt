package shop.filters

import androidx.recyclerview.widget.RecyclerView
import app.shop.binding.FilterItemBaseBinding

/**
 * A top-level filter's row of the category filter dialog: its header opens and closes the subfilters
 * (app.ui.clicks.ClickDispatcher kind 26), a subfilter's header its own (ViewClickListener kind 20).
 */
class FilterFragment(@JvmField val binding: FilterItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
