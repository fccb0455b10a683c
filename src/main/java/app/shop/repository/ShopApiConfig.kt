package app.shop.repository

import android.content.Context
import app.network.getBaseUrl
import app.result.Result
import app.shop.ShopService
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import com.zalnerix.common.entities.api.shop.ShopProducts
import com.zalnerix.common.entities.api.shop.ShopProductsDooSearch
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * The shop's calls (ShopService) on the loyalty service: categories, highlighted and recommended
 * products, a product's details and the customer's access token for the web shop. Missing from
 * the sources; the one class the callers' three packages (app.shop.repository, shop,
 * app.shop.api) name, written from their calls. [context] is public: the categories' paging
 * builds its search URL from it.
 */
class ShopApiConfig(
    val context: Context,
    private val shopService: ShopService
) {
    private fun url(endpoint: Int, vararg args: Any) =
        getBaseUrl(context, R.string.url_base_shop) + context.getString(endpoint, *args)

    /** The shop's categories, each with its subcategories. */
    suspend fun getShopCategories(): Result<List<ShopCategoryItemDto>> = call {
        shopService.getShopCategories(url(R.string.endpoint_shop_categories)).await()
    }

    /** The products recommended to the member. */
    suspend fun getProductRecommended(): Result<ProductsRecomended> = call {
        shopService.getRecommendedProducts(url(R.string.endpoint_shop_recommended)).await()
    }

    /** The shop's highlighted products (no filter). */
    suspend fun getHighlightsProducts(): Result<ShopHighlightsProducts> = call {
        shopService.getShopHighlights(url(R.string.endpoint_shop_highlights), emptyMap(), emptyList()).await()
    }

    /** The highlighted products of the categories [ids] (each sent as a filter). */
    suspend fun getProductsByIds(ids: ArrayList<Int>): Result<ShopHighlightsProducts> = call {
        shopService.getShopHighlights(url(R.string.endpoint_shop_highlights), emptyMap(), ids).await()
    }

    /** The product [productId] and the products highlighted beside it. */
    suspend fun getProductDetails(productId: Int): Result<ShopProductDetails> = call {
        shopService.getProductDetails(url(R.string.endpoint_shop_product, productId)).await()
    }

    /** The member's access token for the web shop. */
    suspend fun getCustomerAccessToken(): Result<String> = call {
        shopService.getCustomerAccessToken(url(R.string.endpoint_shop_customer_token)).await().accessToken
    }

    /** A page of the products at [url] (the categories screen's list), with [parameters] and the category [filters]. */
    suspend fun getShopProducts(url: String, parameters: Map<String, String>, filters: List<Int>): Result<ShopProducts> = call {
        shopService.getShopProducts(url, parameters, filters).await()
    }

    /** A page of the products found for [query] at [url] (the categories screen's search). */
    suspend fun searchShopProducts(url: String, query: String, page: Int): Result<ShopProductsDooSearch> = call {
        shopService.searchShopProducts(url, query, page).await()
    }

    private inline fun <T> call(request: () -> T): Result<T> =
        try {
            Result.Success(request())
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
}
