package shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shop.binding.ItemCategoryBinding
import app.ui.components.ProductCard
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import navigation.NavAction
import numbers.NumberFormatter

// The shop tab's sections as ShopScreen and ShopHighlightsItem call them; missing from the
// sources, written from those calls.

/** The shop's header: its title and the ways to the QR, the wallet (loyalty members) and the settings. */
@Composable
fun LazyItemScope.ShopHeaderItem(isLoyaltyUser: Boolean, onActionMenu: (NavAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.txt_marketplace_label),
            modifier = Modifier.weight(1f),
            style = titleTextStyle()
        )
        TextButton(onClick = { onActionMenu(NavAction.OpenQr) }) {
            Text(stringResource(R.string.txt_my_qr))
        }
        if (isLoyaltyUser) {
            TextButton(onClick = { onActionMenu(NavAction.OpenWallet) }) {
                Text(stringResource(R.string.txt_center_wallet))
            }
        }
        TextButton(onClick = { onActionMenu(NavAction.OpenSettings) }) {
            Text(stringResource(R.string.btn_txt_settings))
        }
    }
}

/** A category's row: its name; a tap opens the categories screen on it, with all the categories. */
fun ItemCategoryBinding.ItemCategory(
    itemCategory: ShopCategoryItemDto,
    categories: List<ShopCategoryItemDto>,
    onActionMenu: (NavAction) -> Unit
) {
    categoryName.text = itemCategory.name.orEmpty()
    root.setOnClickListener {
        onActionMenu(NavAction.OpenCategories(itemCategory, ShopCategoriesDto(categories)))
    }
}

/** The highlighted products side by side, each with its price in the centre's currency; a tap opens the product. */
@Composable
fun LazyItemScope.ShopHighlightsContent(
    products: ShopHighlightsProducts,
    onItemClick: (NavAction) -> Unit,
    currency: Currency
) {
    // the LazyRow around the item scrolls it
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        products.products.orEmpty().forEach { product ->
            ShopProductCard(product, onItemClick, currency.symbol)
        }
    }
}

/** The recommended products as the grid's cells; a tap opens the product. */
fun LazyGridScope.RecommendedItems(recommended: ArrayList<Product>, onActionMenu: (NavAction) -> Unit) {
    items(recommended) { product ->
        ShopProductCard(product, onActionMenu, "")
    }
}

@Composable
private fun ShopProductCard(product: Product, onAction: (NavAction) -> Unit, symbol: String) {
    ProductCard(
        modifier = Modifier.width(200.dp).padding(4.dp),
        title = product.name.orEmpty(),
        price = product.priceProduct?.let { String.format("%s%s", NumberFormatter.round(it.price, 2), symbol) }.orEmpty(),
        actionText = stringResource(R.string.btn_txt_see_product),
        actionColor = Color(0xFF1565C0),
        photo = product.urlDefaultImage?.url.orEmpty(),
        onClickProduct = { onAction(NavAction.OpenProduct(product.id)) }
    )
}
