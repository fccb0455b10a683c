/*
 * Wraps ShopHighlightsContent in a LazyItemScope lambda so a lazy list can add the shop highlights
 * block as an item, passing products, click handler and currency through unchanged.
 */
package shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import navigation.NavAction

fun ShopHighlightsItem(
    products: ShopHighlightsProducts,
    onItemClick: (NavAction) -> Unit,
    currency: Currency
): @Composable LazyItemScope.() -> Unit = {
    ShopHighlightsContent(products, onItemClick, currency)
}
