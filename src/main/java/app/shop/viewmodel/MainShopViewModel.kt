/*
 * Loads the shop main screen's categories, recommended product and highlighted products from
 * ShopApiConfig, and exposes each one as a read-only StateFlow. Each get method launches a
 * coroutine in viewModelScope and runs the repository call on Dispatchers.IO. It then unwraps the
 * Result and writes the value back after withContext returns. The three loads are independent of
 * each other. Nothing in this class starts them, so collectors see null until the matching get
 * method has completed.
 */
package app.shop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import app.shop.repository.ShopApiConfig
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainShopViewModel(
    val settingsRepository: SettingsRepository,
    private val shopRepository: ShopApiConfig
) : ViewModel() {

    /**
     * Null means not loaded yet, because a failed load stores an empty list instead.
     */
    private val shopCategories: MutableStateFlow<List<ShopCategoryItemDto>?> = MutableStateFlow(null)
    val shopCategoriesFlow: StateFlow<List<ShopCategoryItemDto>?> = shopCategories.asStateFlow()

    private val productRecommended: MutableStateFlow<ProductsRecomended?> = MutableStateFlow(null)
    val productRecommendedFlow: StateFlow<ProductsRecomended?> = productRecommended.asStateFlow()

    private val highlightsProducts: MutableStateFlow<ShopHighlightsProducts?> =
        MutableStateFlow(null)
    val highlightsProductsFlow: StateFlow<ShopHighlightsProducts?> =
        highlightsProducts.asStateFlow()

    fun getShopCategories() {
        viewModelScope.launch {
            val categories = withContext(Dispatchers.IO) {
                shopRepository.getShopCategories()
            }
            // Any non-Success Result becomes an empty list, which collectors cannot tell apart
            // from a shop that has no categories.
            val dataList = if (categories is Result.Success) {
                categories.data
            } else {
                emptyList()
            }
            // Calling again while a load is running starts a second coroutine, and whichever
            // finishes last sets the value.
            shopCategories.value = dataList
        }
    }

    fun getProductRecommended() {
        viewModelScope.launch {
            val recommendedProduct = withContext(Dispatchers.IO) {
                shopRepository.getProductRecommended()
            }
            // Unlike categories, a failure stores null here, which is the same value as before any
            // load.
            val recommendedValue = if (recommendedProduct is Result.Success) {
                recommendedProduct.data
            } else {
                null
            }
            productRecommended.value = recommendedValue
        }
    }

    fun getHighlightsProducts() {
        viewModelScope.launch {
            val shopHighlightsProducts = withContext(Dispatchers.IO) {
                shopRepository.getHighlightsProducts()
            }
            val shopHighlightsValue = if (shopHighlightsProducts is Result.Success) {
                shopHighlightsProducts.data
            } else {
                null
            }
            highlightsProducts.value = shopHighlightsValue
        }
    }
}
