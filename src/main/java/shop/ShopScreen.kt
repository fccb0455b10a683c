/*
 * Renders the shop tab as one vertical list of a header, highlighted products, categories and
 * recommended products, fed by three state flows on MainShopViewModel. ShopScreen shows a loading
 * indicator until the categories flow emits a non-null value. It then derives the loyalty flag and
 * currency from the settings repository and hands everything to ShopLazyColumn. Each time the
 * screen resumes it starts the three fetches again, and the list recomposes as each flow emits.
 * Each section draws a title and then its own row, grid or inflated views, forwarding onActionMenu
 * so taps become NavAction values.
 */
package shop

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import navigation.NavAction
import app.shop.binding.ItemCategoryBinding
import app.shop.viewmodel.MainShopViewModel
import app.ui.components.CenteredLoadingIndicator
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun ShopScreen(onActionInTab: (NavAction) -> Unit, mainShopViewModel: MainShopViewModel = getViewModel()) {
    // collectAsState makes each of these recompose the screen on new emissions, and highlights and
    // recommendations may still be null after categories have arrived.
    val shopCategories: List<ShopCategoryItemDto>? by mainShopViewModel.shopCategoriesFlow.collectAsState()
    val highlightsProducts: ShopHighlightsProducts? by mainShopViewModel.highlightsProductsFlow.collectAsState()
    val productRecommended: ProductsRecomended? by mainShopViewModel.productRecommendedFlow.collectAsState()

    val toolbarColor = mainShopViewModel.settingsRepository.colors.primaryColor()
    // Categories not loaded yet
    if (shopCategories == null) {
        CenteredLoadingIndicator(color = toolbarColor)
    } else {
        val centerPermissionDataSettings = mainShopViewModel.settingsRepository.getSettings().centerPermission
        val memberPermissionDataSettings = mainShopViewModel.settingsRepository.getMemberPermissionDataSettings()
        // True when loyalty is enabled for the center, or when premium is enabled and the member
        // has the premium service. For example, null loyalty, true premium and a member without
        // premium gives false, and any exception while reading these settings also yields false.
        val isActiveLoyalty: Boolean = try {
            (centerPermissionDataSettings.isActiveLoyalty == true) || ((centerPermissionDataSettings.isActivePremium == true) && memberPermissionDataSettings.isActiveServicePremiun)
        } catch (e: Exception) {
            false
        }
        val currency = mainShopViewModel.settingsRepository.getCurrency()

        // The elvis on shopCategories is needed because a delegated property is not smart-cast to
        // non-null, even inside this else branch.
        ShopLazyColumn(
            isActiveLoyalty = isActiveLoyalty,
            currency=currency,
            shopCategories=shopCategories?: emptyList(),
            highlightsProducts=highlightsProducts,
            productRecommended=productRecommended, onActionMenu=onActionInTab)
    }

    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The three fetches are launched as separate coroutines, so they run concurrently
                // rather than one after another.
                mainShopViewModel.viewModelScope.launch {
                    mainShopViewModel.getHighlightsProducts()
                }
                mainShopViewModel.viewModelScope.launch {
                    mainShopViewModel.getProductRecommended()
                }
                mainShopViewModel.viewModelScope.launch {
                    mainShopViewModel.getShopCategories()
                }
            }
            else -> {}
        }
    }
}

@Composable
fun ShopLazyColumn(
    isActiveLoyalty: Boolean,
    currency: Currency,
    shopCategories: List<ShopCategoryItemDto>,
    highlightsProducts: ShopHighlightsProducts?,
    productRecommended: ProductsRecomended?,
    onActionMenu: (NavAction) -> Unit
) {
    // Sections appear in a fixed order, and each one is a single lazy item. Highlights are skipped
    // when null, categories when the list is empty, and recommendations when
    // getProductsRecommended returns null, while the header and the 56dp bottom spacer are always
    // present.
    LazyColumn{
        item(content = {ShopHeaderItem(isLoyaltyUser = isActiveLoyalty, onActionMenu = onActionMenu)})
        highlightsProducts?.let {
            item {
                ShopHighlightsSection(highlightsProducts = it,onActionMenu, currency = currency)
            }
        }
        if (shopCategories.isNotEmpty()){
            item { CategoriesSection(shopCategories,onActionMenu) }
        }
        productRecommended?.getProductsRecommended()?.let {
            item { RecommendedSection(it,onActionMenu) }
        }
        item {
            Spacer(modifier = Modifier.height(56.dp))
        }
    }
}

@Composable
fun CategoriesSection(categories: List<ShopCategoryItemDto>,onActionMenu: (NavAction)-> Unit){
    Text(
        text = stringResource(R.string.txt_categories),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        style = titleTextStyle()
    )
    Spacer(modifier = Modifier.height(16.dp))
    categories.forEach{
        // Each category is inflated as its own classic View through ItemCategoryBinding, and
        // ItemCategory receives the whole list along with the current category.
        AndroidViewBinding(
            factory = ItemCategoryBinding::inflate,
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            ItemCategory(itemCategory = it,categories, onActionMenu)
        }
    }
}

@Composable
fun ShopHighlightsSection(highlightsProducts: ShopHighlightsProducts, onActionMenu: (NavAction) -> Unit,currency: Currency){
    Text(
        text = stringResource(R.string.txt_highlights),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        style = titleTextStyle()
    )
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp)
    ){
        // ShopHighlightsItem is called here and its return value is passed as the item content, so
        // the highlights occupy exactly one item of the row.
        item(content = ShopHighlightsItem(highlightsProducts,onActionMenu, currency = currency))
    }
}

@Composable
fun RecommendedSection(recommended: ArrayList<Product>, onActionMenu: (NavAction)-> Unit){
    Text(
        text = stringResource(R.string.txt_recommended),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        style = titleTextStyle()
    )
    // Two rows once there are at least three products
    LazyHorizontalGrid(
        rows = GridCells.Fixed(if (recommended.size >= 3) 2 else 1),
        modifier = Modifier
            .fillMaxWidth()
            .height(450.dp),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp)
    ){
        // The grid fills each column top to bottom, so 5 products in 2 rows take 3 columns, with
        // the last column holding one product, and the rows share the fixed 450dp height.
        RecommendedItems(recommended,onActionMenu)
    }
}
