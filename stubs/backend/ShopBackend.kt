/*
 * Replaces the gym's shop calls (the shop endpoints of the loyalty service, ShopService): the shop's
 * categories (with their subcategories), the highlighted products (all, or those of the categories
 * sent as filter=id), the recommended products, a product's details with the highlights of its
 * category, the signed-in member's access token for the web shop, and the categories screen's
 * product list (a page of the products of the categories sent as filter=id, sorted) and search (a page
 * of the products whose name holds the query). The catalogue is kept in
 * memory, put in with BackendStandIn.addShopCategory and addShopProduct.
 */
package stubs.backend

import com.zalnerix.common.entities.api.shop.CustomerAccessToken
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductImage
import com.zalnerix.common.entities.api.shop.ProductPrice
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import com.zalnerix.common.entities.api.shop.ShopProducts
import com.zalnerix.common.entities.api.shop.ShopProductsDooSearch
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ShopBackend(private val backend: BackendStandIn) {

    internal class Category(val id: Int, val name: String, val parentId: Int?)

    internal class Item(
        val product: Product,
        val categoryId: Int,
        val highlighted: Boolean,
        val recommended: Boolean
    )

    internal class Catalogue {
        val categories = mutableListOf<Category>()
        val items = mutableListOf<Item>()
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        if (request.method != "GET" || !path.contains("/shop/")) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val catalogue = catalogues[backend] ?: Catalogue()
        return synchronized(catalogue) {
            when {
                path.endsWith("/shop/categories") -> backend.json(200, tree(catalogue, null))
                path.endsWith("/shop/highlights") -> {
                    val filter = url.queryParameterValues("filter").mapNotNull { it?.toIntOrNull() }
                    backend.json(200, ShopHighlightsProducts(highlights(catalogue, filter)))
                }
                path.endsWith("/shop/recommended") ->
                    backend.json(200, ProductsRecomended(ArrayList(catalogue.items.filter { it.recommended }.map { it.product })))
                path.endsWith("/shop/products") -> {
                    val filter = url.queryParameterValues("filter").mapNotNull { it?.toIntOrNull() }
                    val byName = url.queryParameter("sortField") == "0"
                    val sorted = catalogue.items.filter { filter.isEmpty() || within(catalogue, it.categoryId, filter) }
                        .map { it.product }
                        .sortedWith(if (byName) compareBy { it.name.orEmpty() } else compareBy { it.priceProduct?.price ?: 0.0 })
                        .let { if (url.queryParameter("direction") == "desc") it.reversed() else it }
                    val page = url.queryParameter("page")?.toIntOrNull() ?: 1
                    backend.json(200, ShopProducts(page(sorted, page), page, pages(sorted)))
                }
                path.endsWith("/shop/search") -> {
                    val query = url.queryParameter("query").orEmpty()
                    val found = catalogue.items.map { it.product }.filter { it.name.orEmpty().contains(query, ignoreCase = true) }
                    val page = url.queryParameter("page")?.toIntOrNull() ?: 1
                    backend.json(200, ShopProductsDooSearch(page(found, page), page, pages(found)))
                }
                path.endsWith("/shop/customer-token") ->
                    backend.json(200, CustomerAccessToken("${member.username}:${UUID.randomUUID()}"))
                PRODUCT.matches(path) -> {
                    val id = PRODUCT.find(path)!!.groupValues[1].toInt()
                    val item = catalogue.items.firstOrNull { it.product.id == id }
                        ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such product")
                    val others = highlights(catalogue, listOf(item.categoryId)).filter { it.id != id }
                    backend.json(200, ShopProductDetails(item.product, others))
                }
                else -> null
            }
        }
    }

    private fun tree(catalogue: Catalogue, parentId: Int?): List<ShopCategoryItemDto> =
        catalogue.categories.filter { it.parentId == parentId }.map { category ->
            ShopCategoryItemDto(category.id, category.name, tree(catalogue, category.id).ifEmpty { null })
        }

    /** The highlighted products; with [filter], those of these categories or their subcategories. */
    private fun highlights(catalogue: Catalogue, filter: List<Int>): List<Product> {
        fun within(categoryId: Int?): Boolean =
            categoryId != null && (categoryId in filter || within(catalogue.categories.firstOrNull { it.id == categoryId }?.parentId))
        return catalogue.items.filter { it.highlighted && (filter.isEmpty() || within(it.categoryId)) }.map { it.product }
    }

    /** Whether [categoryId] is one of [filter] or under one of them. */
    private fun within(catalogue: Catalogue, categoryId: Int?, filter: List<Int>): Boolean =
        categoryId != null &&
            (categoryId in filter || within(catalogue, catalogue.categories.firstOrNull { it.id == categoryId }?.parentId, filter))

    /** The products of [page] (from 1) of [products], PAGE_SIZE to a page. */
    private fun page(products: List<Product>, page: Int): List<Product> =
        products.drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE)

    private fun pages(products: List<Product>): Int = (products.size + PAGE_SIZE - 1) / PAGE_SIZE

    internal companion object {
        private val PRODUCT = Regex(".*/shop/products/(\\d+)$")

        /** The products of a page of the product list or of a search. */
        const val PAGE_SIZE = 24

        /** Each stand-in's shop. */
        val catalogues: MutableMap<BackendStandIn, Catalogue> = Collections.synchronizedMap(WeakHashMap())
    }
}

/** Adds a shop category, under [parentId] when it is a subcategory. */
fun BackendStandIn.addShopCategory(id: Int, name: String, parentId: Int? = null) {
    val catalogue = ShopBackend.catalogues.getOrPut(this) { ShopBackend.Catalogue() }
    synchronized(catalogue) { catalogue.categories.add(ShopBackend.Category(id, name, parentId)) }
}

/** Adds a product of the category [categoryId] to the shop, highlighted and/or recommended. */
fun BackendStandIn.addShopProduct(
    id: Int,
    name: String,
    price: Double,
    categoryId: Int,
    highlighted: Boolean = false,
    recommended: Boolean = false
) {
    val catalogue = ShopBackend.catalogues.getOrPut(this) { ShopBackend.Catalogue() }
    val product = Product(id, name, "$url" + "shop/web/products/$id", ProductImage(null), ProductPrice(price, price))
    synchronized(catalogue) { catalogue.items.add(ShopBackend.Item(product, categoryId, highlighted, recommended)) }
}
