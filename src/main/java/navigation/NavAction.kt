/*
 * Lists the navigation requests the shop screen can raise. The two cases that carry data hold what
 * the target screen receives as intent extras.
 */
package navigation

import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

sealed class NavAction {
    object OpenQr : NavAction()
    object OpenSettings : NavAction()
    object OpenWallet : NavAction()
    class OpenProduct(val productId: Int) : NavAction()
    class OpenCategories(val categoryItem: ShopCategoryItemDto, val categories: ShopCategoriesDto) : NavAction()
}
