/*
 * Shows a paged product list for a shop category, plus highlighted products from the view model.
 * The CATEGORY_SELECTED argument seeds one SelectedCategoryState holding category, order, filters
 * and mode, and the adapter receives that same object. Category clicks, refreshes and reloads
 * update or keep that state, then call getHighlightsProducts and loadShopProducts.
 * loadShopProducts cancels the previous paging job and collects a new Pager into the adapter.
 * Search queries are posted to the main thread and end in searchShopProducts.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.CallbackDispatcher
import app.network.getBaseUrl
import app.shop.categories.searchShopProducts
import app.shop.binding.ProgressListBinding
import app.shop.categories.InitSearchCoroutine
import app.shop.categories.LoadStateObserver
import app.shop.repository.ShopProductsSource
import app.shop.viewmodel.ShopProductsViewModel
import app.tasks2.DispatchTask
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.gym.SortOption
import shop.filters.CategoriesShopListener
import shop.filters.SelectedCategoryState
import shop.filters.ShopCategoryAdapter
import java.util.concurrent.atomic.AtomicBoolean

class CategoriesShopFragment : Fragment(), CategoriesShopListener {

    lateinit var binding: ProgressListBinding
    lateinit var navController: NavController
    /**
     * Holds the running page collection so each new load can cancel it; otherwise two flows could
     * submit data into the same adapter.
     */
    var shopProductsJob: Job? = null

    lateinit var categorySelected: SelectedCategoryState
    /**
     * Stays null when the CATEGORIES_DATA argument is missing; then no load-state listener is
     * added and submitData calls are skipped.
     */
    @JvmField var productsAdapter: ShopCategoryAdapter? = null
    var categoriesData: ShopCategoriesDto? = null
    /**
     * Scroll state saved by refreshProducts and reloadProducts just before the list reloads.
     */
    var recyclerState: Parcelable? = null

    private val viewModelLazy by viewModel<ShopProductsViewModel>()

    /**
     * Reset to true on every category click.
     */
    val firstLoad = AtomicBoolean(true)

    /**
     * Set once at construction, so the time logged in onPause counts from fragment creation, not
     * from the latest resume.
     */
    val startTimeMillis = System.currentTimeMillis()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProgressListBinding.inflate(layoutInflater)
        binding.loadingVisibility = viewModel.settingsRepository.colors.getPrimary()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Mode starts as GETPRODUCTS paired with null; a category click later pairs it with an
        // empty string.
        categorySelected =
            SelectedCategoryState(
                arguments?.getParcelable("CATEGORY_SELECTED"),
                ModeShopAdapterTypeEnum.GETPRODUCTS to null
            )
        categoriesData = arguments?.getParcelable("CATEGORIES_DATA")

        binding.container.isVisible = true
        productsAdapter = categoriesData?.let {
            ShopCategoryAdapter(
                this,
                childFragmentManager,
                categorySelected,
                it,
                viewModel.settingsRepository.getCurrency(),
                viewModel.settingsRepository.colors.getPrimary(),
                viewModel.settingsRepository.colors.getSecondary()
            )
        }

        productsAdapter?.addLoadStateListener(LoadStateObserver(this))

        val manager = LinearLayoutManager(requireContext())
        binding.productsList.layoutManager = manager
        binding.productsList.setHasFixedSize(true)
        binding.productsList.adapter = productsAdapter

        viewModel.highlightsProducts.observe(viewLifecycleOwner, categoryObserver)

        viewModel.getHighlightsProducts(categorySelected.category?.id)

        // Runs in the fragment's lifecycleScope, not the view's, so it is tied to the fragment's
        // lifecycle.
        lifecycleScope.launch(block = InitSearchCoroutine(this@CategoriesShopFragment))

        loadShopProducts()
    }

    fun loadShopProducts() {
        // Cancelling first means only the newest query feeds the adapter.
        shopProductsJob?.cancel()
        shopProductsJob = lifecycleScope.launch {

            val order = categorySelected.order
            val idsCategories = categorySelected.category?.id

            // Filter keys win over the category. With filters {3, 7} and category 5 the list is
            // [3, 7]. With no filters and category 5 it is [5]. With neither it is null. Non-null
            // but empty filters give an empty list.
            val filterIds = if (categorySelected.filters != null) {
                categorySelected.filters?.keys?.toCollection(ArrayList())
            } else {
                if (idsCategories != null) {
                    val array = ArrayList<Int>()
                    array.add(idsCategories)
                    array
                } else null
            }

            (if (order == null) SortOption.PRICE_ASCENDING else order).run {
                // Order falls back to PRICE_ASCENDING when the state has none, which is always the
                // case right after a category click.
                viewModel.shopRepository.let {
                    val url = "${getBaseUrl(it.context, R.string.url_base_tg_center)}${it.context.getString(R.string.endpoint_search_products)}"
                    // Pages hold 24 items. Paging calls this factory for each new generation, so
                    // every refresh gets a fresh ShopProductsSource with the same url, order and
                    // ids.
                    Pager(PagingConfig(pageSize = 24)) {
                        ShopProductsSource(
                            url = url,
                            shopRepository = it,
                            order = this@run,
                            categoriesIds = filterIds
                        )
                    }
                }.flow.cachedIn(viewModel.viewModelScope).collect { pagingData ->
                    productsAdapter?.submitData(pagingData)
                }
            }
        }
    }

    override fun onCategoryClicked(category: ShopCategoryItemDto) {

        binding.container.isVisible = true

        firstLoad.set(true)

        categorySelected.category = category

        // Clearing order, filters, extra filter and mode makes the new category load with default
        // sorting and only its own id as filter.
        categorySelected.order = null
        categorySelected.filters = null
        categorySelected.extraFilter = null
        categorySelected.mode = ModeShopAdapterTypeEnum.GETPRODUCTS to ""

        viewModel.getHighlightsProducts(category.id)
        loadShopProducts()
    }

    override fun onQueryChanged(query: String) {
        // Each query posts its own DispatchTask to the main looper; earlier posts are not removed.
        val handler = Handler(Looper.getMainLooper())
        handler.post(DispatchTask(this, query))
    }

    /**
     * First access resolves the view model through the Koin delegate; onCreateView is the first
     * caller.
     */
    val viewModel: ShopProductsViewModel
        get() = viewModelLazy

    /** The search box's query (app.tasks2.DispatchTask): the products found replace the list. */
    suspend fun searchShopProducts(query: String) = coroutineScope { searchShopProducts(this@CategoriesShopFragment, query) }

    /**
     * The tap is logged before the action check, so it is counted even when the current
     * destination has no detail action and nothing navigates.
     */
    override fun onProductClicked(product: Product) {
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("Evnt_Btn_Product_Marketplace", null)
        navController.currentDestination?.getAction(R.id.action_nav_to_shop_product_detail)?.let {
            Bundle().run {
                putInt("idProduct", product.id)
                navController.navigate(R.id.action_nav_to_shop_product_detail, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.highlightsProducts.observe(viewLifecycleOwner, categoryObserver)
    }

    override fun onPause() {
        // The observer is detached on pause and attached again in onResume, so returning from
        // pause without recreating the view reattaches it.
        viewModel.highlightsProducts.removeObserver(categoryObserver)

        // Integer division floors the value: a pause 90 500 ms after creation logs 90.
        val timeElapsedSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "TimeView_Marketplace_Screen",
            bundleOf("timeInSeconds" to timeElapsedSeconds)
        )
        super.onPause()
    }

    /**
     * Unlike onCategoryClicked, this keeps the category, order and filters and only reloads
     * highlights and pages.
     */
    override fun refreshProducts() {
        binding.container.isVisible = true

        // The layout manager is set in onViewCreated, so in practice this branch saves state.
        recyclerState = if (binding.productsList.layoutManager != null) {
            binding.productsList.layoutManager?.onSaveInstanceState()
        } else null

        viewModel.getHighlightsProducts(categorySelected.category?.id)

        loadShopProducts()
    }

    /**
     * Performs the same steps as refreshProducts.
     */
    override fun reloadProducts() {

        binding.container.isVisible = true

        recyclerState = if (binding.productsList.layoutManager != null) {
            binding.productsList.layoutManager?.onSaveInstanceState()
        } else null

        viewModel.getHighlightsProducts(categorySelected.category?.id)
        loadShopProducts()
    }

    /**
     * The same instance is passed to observe and removeObserver, which is what lets onPause detach
     * it.
     */
    val categoryObserver = CallbackDispatcher(26, this)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
