package shop.filters

import com.zalnerix.common.entities.api.shop.Product

/**
 * What the product screen (ShopProductFragment) offers its list: leave the screen, or show another
 * product (a related one) in its place.
 */
interface ShopProductListener {
    fun closeScreen()
    fun showProduct(product: Product)
}
