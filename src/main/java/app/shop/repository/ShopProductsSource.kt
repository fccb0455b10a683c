/*
 * Serves the paging library one page of shop products per load. It passes the page number, the
 * sort field and direction, and the category filters to ShopApiConfig.getShopProducts, and turns a
 * failure into a load error.
 */
package app.shop.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.gym.SortOption
import app.result.Result
import com.zalnerix.common.entities.api.shop.Product

/**
 * The categories screen's product list (CategoriesShopFragment's Pager): the products at [url], page
 * by page from 1, sorted by [order] and limited to the categories [categoriesIds] (none: all).
 */
class ShopProductsSource(
    private val url: String,
    private val shopRepository: ShopApiConfig,
    private val order: SortOption,
    private val categoriesIds: ArrayList<Int>?
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        // A null key marks the first load, which starts at page 1.
        val page = params.key ?: 1
        val parameters = mapOf(
            "page" to page.toString(),
            "sortField" to order.sortField.toString(),
            "direction" to order.direction
        )
        // For example, page 3 of 3 pages gives prevKey 2 and nextKey null, so paging stops there;
        // page 1 gets no prevKey.
        return when (val result = shopRepository.getShopProducts(url, parameters, categoriesIds.orEmpty())) {
            is Result.Success -> LoadResult.Page(
                data = result.data.products.orEmpty(),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (page < result.data.totalPages) page + 1 else null
            )
            is Result.Failure -> LoadResult.Error(result.exception ?: IllegalStateException("shop products"))
        }
    }

    /**
     * The previous key plus one is the number of the page nearest the anchor. The result is null
     * when there is no anchor or that page is the first.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
