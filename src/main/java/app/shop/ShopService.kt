/*
 * Declares the shop's Retrofit GET endpoints. Every method takes the full request URL through
 * @Url, so callers build each address themselves, and every method returns a Deferred for the
 * caller to await. The product and highlight listings also add a query map and a repeated filter
 * parameter.
 */
package app.shop

import com.zalnerix.common.entities.api.shop.CustomerAccessToken
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import com.zalnerix.common.entities.api.shop.ShopProducts
import com.zalnerix.common.entities.api.shop.ShopProductsDooSearch
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ShopService {

    /**
     * Each map entry becomes its own query parameter, and each filter integer is sent as a
     * separate filter parameter.
     */
    @GET
    fun getShopProducts(
        @Url baseUrl: String,
        @QueryMap parametersJson: Map<String, String>,
        @Query("filter") posibleSaleFilter: List<Int>,
    ): Deferred<ShopProducts>

    @GET
    fun getShopHighlights(
        @Url baseUrl: String,
        @QueryMap parametersJson: Map<String, String>,
        @Query("filter") posibleSaleFilter: List<Int>,
    ): Deferred<ShopHighlightsProducts>

    @GET
    fun searchShopProducts(
        @Url baseUrl: String,
        @Query("query") query: String,
        @Query("page") number: Int,
    ): Deferred<ShopProductsDooSearch>

    @GET
    fun getRecommendedProducts(
        @Url baseUrl: String,
    ): Deferred<ProductsRecomended>

    /**
     * This has the same result type as getShopHighlights but sends only the query map, with no
     * filter parameter.
     */
    @GET
    fun getShopHighlightsByQuery(
        @Url baseUrl: String,
        @QueryMap parametersJson: Map<String, String>,
    ): Deferred<ShopHighlightsProducts>

    @GET
    fun getProductDetails(
        @Url baseUrl: String,
    ): Deferred<ShopProductDetails>

    @GET
    fun getShopCategories(
        @Url baseUrl: String,
    ): Deferred<List<ShopCategoryItemDto>>

    @GET
    fun getCustomerAccessToken(
        @Url baseUrl: String,
    ): Deferred<CustomerAccessToken>
}
