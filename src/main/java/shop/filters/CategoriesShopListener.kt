package shop.filters

import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * What the categories screen (CategoriesShopFragment) offers its list (ShopCategoryAdapter): another
 * category chosen, the search box's text, a product opened, and the products loaded again after the
 * filters or the order change.
 */
interface CategoriesShopListener {
    fun onCategoryClicked(category: ShopCategoryItemDto)
    fun onQueryChanged(query: String)
    fun onProductClicked(product: Product)
    fun refreshProducts()
    fun reloadProducts()
}
