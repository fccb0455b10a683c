package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.shop.repository.ShopApiConfig
import com.zalnerix.common.entities.api.shop.ProductsRecomended

class ShopDiaryViewModel(
    val shopRepository: ShopApiConfig
) : ViewModel() {

    /**
     * SingleLiveEvent delivers each posted value once, not replayed on resubscribe.
     */
    val recommendedProducts = SingleLiveEvent<ProductsRecomended>()
}
