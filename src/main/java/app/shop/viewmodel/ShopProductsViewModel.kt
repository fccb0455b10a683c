/*
 * Fetches the highlighted products for one optional payment product id on the IO dispatcher and
 * publishes them through highlightsProducts, or null when there is no id or the fetch fails.
 */
package app.shop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.shop.repository.ShopApiConfig
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopProductsViewModel(
    val settingsRepository: SettingsRepository,
    val shopRepository: ShopApiConfig
) : ViewModel() {
    val highlightsProducts = SingleLiveEvent<ShopHighlightsProducts>()

    fun getHighlightsProducts(paymentProductId: Int?) {
        viewModelScope.launch {
            val products = withContext(Dispatchers.IO) {
                // A null id skips the request and leaves products null; otherwise the id is sent
                // as a one-element list, so 42 goes as [42].
                paymentProductId?.let { shopRepository.getProductsByIds(arrayListOf(it)) }
            }

            highlightsProducts.value =
                    if (products is Result.Success) {
                        products.data
                    } else {
                        null
                    }
        }
    }
}
