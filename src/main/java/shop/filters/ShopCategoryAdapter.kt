/*
 * Drives the categories screen's RecyclerView. Position 0 is a single header holder, FiltersView;
 * every later position is a product from an AsyncPagingDataDiffer, shifted by one. The adapter
 * also acts as the order, filter, filters-cleared and product-navigation listener for the dialogs
 * and views it creates. Each of those first writes the shared SelectedCategoryState, then rebinds
 * the header with notifyItemChanged(0) and asks the screen to load the products again. The screen
 * feeds pages in through submitData and assigns highlights. The header shows that state on its
 * next rebind.
 */
package shop.filters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.gym.SortOption
import app.shop.binding.ShopFiltersBaseBinding
import app.shop.binding.ShopProductBinding
import app.shop.navigation.ProductNavigator
import app.ui.clicks.ClickDispatcher
import app.ui.listeners.ViewClickListener
import com.google.android.material.tabs.TabLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import kotlinx.coroutines.flow.Flow
import numbers.NumberFormatter
import shop.dialog.CategoryFilterDialog
import shop.dialog.OrderByDialog

/**
 * The categories screen's list (CategoriesShopFragment): a header (the search box, the categories'
 * tabs, the category's highlights, its filters and the order) and then the paged products. The
 * highlights and the state come from the screen's observer (app.callbacks3.CallbackDispatcher kind
 * 26), which then refreshes the header; what the header's controls choose goes to [listener].
 */
class ShopCategoryAdapter(
    private val listener: CategoriesShopListener,
    private val fragmentManager: FragmentManager,
    @JvmField var filterState: SelectedCategoryState,
    private val categories: ShopCategoriesDto,
    private val currency: Currency,
    private val primaryColor: Int,
    private val secondaryColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OrderByDialog.OrderSelectionListener,
    CategoryFilterDialog.FilterChangeListener, FiltersView.FiltersListener, ProductNavigator {

    /**
     * This is read only in bindHeader. A new value appears once position 0 is rebound.
     */
    @JvmField var highlights: ShopHighlightsProducts? = null

    /** The paged products; the header takes position 0, so the differ's positions are moved by one. */
    private val differ = AsyncPagingDataDiffer(PRODUCT_DIFF, HeaderOffsetCallback(this))

    /**
     * These are the load states of the paged products, for the screen to collect.
     */
    val loadStateFlow: Flow<CombinedLoadStates> get() = differ.loadStateFlow

    /**
     * Suspends while the differ collects this PagingData. Submitting a newer one replaces it.
     */
    suspend fun submitData(pagingData: PagingData<Product>) = differ.submitData(pagingData)

    /**
     * Registers a callback on the differ's load-state changes.
     */
    fun addLoadStateListener(loadStateListener: (CombinedLoadStates) -> Unit) =
        differ.addLoadStateListener(loadStateListener)

    class ProductHolder(val binding: ShopProductBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One extra row for the header, so an empty result still shows the header (count 1).
     */
    override fun getItemCount(): Int = differ.itemCount + 1

    /**
     * Position 0 is always the header; every other position is a product.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == HEADER) {
            // Inflates the header with data binding.
            val binding = DataBindingUtil.inflate<ShopFiltersBaseBinding>(inflater, R.layout.header_category_shop, parent, false)
            // The query goes when the keyboard's search key is pressed (the search then hides the keyboard).
            binding.root.findViewById<EditText>(R.id.et_shop_search)?.setOnEditorActionListener { field, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) listener.onQueryChanged(field.text.toString())
                // Returns true, consuming the action, only for the search key. Other editor
                // actions keep their default handling.
                actionId == EditorInfo.IME_ACTION_SEARCH
            }
            // The highlights scroll sideways inside the vertical list.
            binding.rvShopHighlights.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            // The header holder shares filterState and reports clearing back to this adapter.
            return FiltersView(binding, filterState, this)
        }
        return ProductHolder(ShopProductBinding.bind(inflater.inflate(R.layout.item_shop_product, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FiltersView) {
            bindHeader(holder)
            return
        }
        // Adapter position 1 is differ item 0. A null item, not yet loaded, leaves the row as it
        // is.
        val product = differ.getItem(position - 1) ?: return
        with((holder as ProductHolder).binding) {
            titleText.text = product.name
            // Resets the price and before-discount fields before the optional price, because
            // holders are reused. Without this, a product with no price would show the previous
            // product's values.
            priceText.text = ""
            beforeDiscountText.visibility = View.GONE
            product.priceProduct?.let {
                priceText.text = String.format("%s%s", NumberFormatter.round(it.price, 2), currency.symbol)
                priceText.setTextColor(primaryColor)
                // The old price is shown struck through only when it is above 0. OR-ing the flag
                // keeps the paint's other flags.
                if (it.priceBeforeDiscount > 0) {
                    beforeDiscountText.paint.flags = beforeDiscountText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    beforeDiscountText.text =
                        String.format("%s%s", NumberFormatter.round(it.priceBeforeDiscount, 2), currency.symbol)
                    beforeDiscountText.setTextColor(secondaryColor)
                    beforeDiscountText.visibility = View.VISIBLE
                } else {
                    beforeDiscountText.visibility = View.GONE
                }
            }
            // Paged rows report clicks straight to the screen's listener.
            rootView.setOnClickListener { listener.onProductClicked(product) }
        }
    }

    private fun bindHeader(holder: FiltersView) {
        val binding = holder.binding
        val context = binding.root.context
        // Passes the primary colour into the header's binding.
        binding.setTextColor(primaryColor)

        // The categories' tabs, the chosen one selected; choosing another tells the screen.
        with(binding.tbShopFilter) {
            // Listeners are cleared before the tabs are rebuilt. Otherwise adding the selected tab
            // would report the current category as a new choice, and each rebind would stack
            // another listener.
            clearOnTabSelectedListeners()
            removeAllTabs()
            categories.categories.forEach { category ->
                addTab(newTab().setText(category.name).setTag(category), category.id == filterState.category?.id)
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A tag that is not a category is ignored.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.tag as? com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto)
                        ?.let { listener.onCategoryClicked(it) }
                }
                // Unselecting and reselecting tabs do nothing.
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        // The category's highlighted products.
        val products = highlights?.products.orEmpty()
        // With no highlights, the title and the strip are hidden.
        binding.tvShopHightlightsTitleLabel.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        binding.rvShopHighlights.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is made on each bind from a copy of the highlights. Passing this adapter
        // as the navigator sends highlight clicks to navigateToProduct.
        binding.rvShopHighlights.adapter = RecommendedProductsAdapter(ArrayList(products), this)

        // The "filter in" button while no filter is chosen; then the filters chosen, which can be cleared.
        val filtered = filterState.filters != null
        // Whether filters exist is checked by null only. onFiltersChanged stores an empty choice
        // as null, so no filters brings back the "filter in" button.
        binding.shopFilterTypeButton.label.text = context.getString(R.string.txt_filter_in)
        binding.shopFilterTypeButton.card.visibility = if (filtered) View.GONE else View.VISIBLE
        // The filter dialog reports back to onFiltersChanged, because this adapter is its
        // FilterChangeListener.
        binding.shopFilterTypeButton.card.setOnClickListener(
            app.messaging.ViewClickListener(
                22,
                CategoryFiltersFragment(binding.root, filterState, categories, this, fragmentManager)
            )
        )
        binding.contentShopFiltersSelected.visibility = if (filtered) View.VISIBLE else View.GONE
        binding.tvShopItemIntakeName.text = filterState.category?.name
        // Clearing through this arrow ends in onFiltersCleared, because the holder's listener is
        // this adapter.
        binding.ivShopItemIntakeArrow.setOnClickListener(ViewClickListener(21, holder))
        // Shows the chosen filter names from filterState.
        holder.refreshFilters()

        // The order chosen (none: "sort for"); a click clears it or opens the order dialog.
        binding.tvShopSortedName.text = context.getString(orderLabel(filterState.order))
        // The order dialog reports back to onOrderSelected.
        binding.tvShopSortedName.setOnClickListener(
            ClickDispatcher(27, SortFilterComponent(binding, filterState, this, fragmentManager))
        )
    }

    /**
     * Maps each sort option to its label. No order shows the "sort for" prompt.
     */
    private fun orderLabel(order: SortOption?): Int = when (order) {
        SortOption.ALPHABETICAL -> R.string.txt_order_alphabetical
        SortOption.ALPHABETICAL_INVERSE -> R.string.txt_order_alphabetical_inverse
        SortOption.PRICE_DESCENDING -> R.string.txt_order_price_descending
        SortOption.PRICE_ASCENDING -> R.string.txt_order_price_ascending
        null -> R.string.txt_sort_for
    }

    /**
     * Stores the order, rebinds only the header so its label changes, then asks the screen to
     * reload the products.
     */
    override fun onOrderSelected(order: SortOption?) {
        filterState.order = order
        notifyItemChanged(0, false)
        listener.reloadProducts()
    }

    override fun onFiltersChanged(selectedFilters: LinkedHashMap<Int, String>, selectedNames: ArrayList<String>) {
        // An empty selection is stored as null, which the header reads as "not filtered".
        filterState.filters = if (selectedFilters.isEmpty()) null else selectedFilters
        notifyItemChanged(0, false)
        // After a filter change the screen is told to refresh. An order change calls
        // reloadProducts instead.
        listener.refreshProducts()
    }

    override fun onFiltersCleared() {
        // Drops the filters and asks for a reload. FiltersView updates its own labels while
        // clearing.
        filterState.filters = null
        listener.reloadProducts()
    }

    override fun navigateToProduct(product: Product) {
        // Highlight cards open products through the same handler as the paged rows.
        listener.onProductClicked(product)
    }

    /** Tells the adapter of the differ's changes one position further on, past the header. */
    private class HeaderOffsetCallback(private val adapter: RecyclerView.Adapter<*>) : ListUpdateCallback {
        /**
         * If the differ inserts 20 items at index 0, the adapter announces positions 1 to 20,
         * keeping the header at 0.
         */
        override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position + 1, count)
        override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position + 1, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition + 1, toPosition + 1)
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            adapter.notifyItemRangeChanged(position + 1, count, payload)
    }

    companion object {
        /**
         * View type numbers returned by getItemViewType.
         */
        const val HEADER = 0
        const val PRODUCT = 1

        private val PRODUCT_DIFF = object : DiffUtil.ItemCallback<Product>() {
            // Rows keep their identity by product id. A redraw happens only when equals reports a
            // difference.
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem
        }
    }
}
