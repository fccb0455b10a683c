/*
 * Runs a product search for the shop categories screen. It builds the search endpoint URL from the
 * repository's context and sets up a Pager of 20-item pages over a paging source for the query.
 * That flow is cached in the view model's scope, and each PagingData goes to the fragment's
 * products adapter.
 */
package app.shop.categories

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.CoroutineScope
import repository.DoofinderSearchSource
import app.network.getBaseUrl

suspend fun CoroutineScope.searchShopProducts(
    fragment: CategoriesShopFragment,
    query: String
) {
    val category = fragment.categorySelected

    val categoryId = category.category?.id

    val dataRepository = fragment.viewModel.shopRepository

    val baseUrlGoDoo = dataRepository.context.run {
        getBaseUrl(this, R.string.url_base_tg_center) +
            getString(R.string.endpoint_search_doofinder)
    }

    val pagingConfig = PagingConfig(pageSize = 20)

    val pagingFlow = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            DoofinderSearchSource(
                baseUrl = baseUrlGoDoo,
                dataRepository = dataRepository,
                query = query
            )
        }
    ).flow

    // collect keeps this function suspended while the flow stays active. When productsAdapter is
    // null, the received page data is dropped.
    pagingFlow.cachedIn(scope = fragment.viewModel.viewModelScope).collect { value ->
        fragment.productsAdapter?.submitData(value)
    }
}
