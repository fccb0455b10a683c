/*
 * Fetches recommended shop products on the IO dispatcher and publishes them to the view model's
 * recommendedProducts, or null when the repository reports a failure.
 */
package app.diary.legacy

import app.result.Result
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRecommendedCoroutine(private val viewModel: ShopDiaryViewModel) {


    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            ProductRecommendedFetch(viewModel).run()
        }
        // A result that is neither Success nor Failure leaves recommendedProducts unchanged.
        when (result) {
            is Result.Success<*> -> {
                // The cast throws if the data is not a ProductsRecomended.
                viewModel.recommendedProducts.value = result.data as ProductsRecomended
            }
            is Result.Failure<*> -> {
                viewModel.recommendedProducts.value = null
            }
        }

    }

    class ProductRecommendedFetch(private val viewModel: ShopDiaryViewModel) {
        suspend fun run(): Any? {
           return viewModel.shopRepository.getProductRecommended()
        }
    }



}
