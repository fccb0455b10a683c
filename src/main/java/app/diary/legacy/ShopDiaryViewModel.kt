package app.diary.legacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.shop.repository.ShopApiConfig
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import kotlinx.coroutines.launch

class ShopDiaryViewModel(
    val shopRepository: ShopApiConfig
) : ViewModel() {

    /**
     * SingleLiveEvent delivers each posted value once, not replayed on resubscribe.
     */
    @JvmField val recommendedProducts = SingleLiveEvent<ProductsRecomended>()

    /** Asks the shop for the member's recommended products (ShopDiaryComponent's refresh); they come in recommendedProducts. */
    fun requestRecommendedProducts() {
        viewModelScope.launch { ProductRecommendedCoroutine(this@ShopDiaryViewModel).run() }
    }
}
