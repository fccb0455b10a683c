/*
 * Loads shop search results for the screen's query one page at a time. The page number is the
 * paging key, and the first load starts at page 1. Each page's results come from
 * ShopApiConfig.searchShopProducts, and the reported total number of pages decides when paging
 * stops.
 */
package repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.Result
import app.shop.repository.ShopApiConfig
import com.zalnerix.common.entities.api.shop.Product

/**
 * The categories screen's search (app.shop.categories.searchShopProducts): the products found for
 * [query] at [baseUrl], page by page from 1.
 */
class DoofinderSearchSource(
    private val baseUrl: String,
    private val dataRepository: ShopApiConfig,
    private val query: String
) : PagingSource<Int, Product>() {

    /**
     * With a `page` of 3 and `totalPages` 3, this returns prevKey 2 and nextKey null, so paging
     * stops. Page 1 has no previous key. A failure with no exception still ends as an error,
     * wrapped in IllegalStateException.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val page = params.key ?: 1
        return when (val result = dataRepository.searchShopProducts(baseUrl, query, page)) {
            is Result.Success -> LoadResult.Page(
                data = result.data.results.orEmpty(),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (page < result.data.totalPages) page + 1 else null
            )
            is Result.Failure -> LoadResult.Error(result.exception ?: IllegalStateException("shop search"))
        }
    }

    /**
     * Reloads the page nearest the anchor as its prevKey + 1; a prevKey of 2 reloads page 3. On
     * page 1 the prevKey is null, so this returns null and load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
