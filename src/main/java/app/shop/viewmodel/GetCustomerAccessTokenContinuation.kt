/*
 * Fetches the member's shop token on the IO dispatcher, then posts the product's link with that
 * token appended to customerAccessTokenLiveData. Null is posted when the product details are not
 * loaded, or when the failure carries no value.
 */
package app.shop.viewmodel

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The "buy" request of the product screen (ShopProductsDetailsViewModel.getCustomerAccessToken, also
 * launched by ViewClickDispatcher's buy button): the member's shop token joined to the product's link.
 */
class GetCustomerAccessTokenContinuation(
    private val viewModel: ShopProductsDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the call ends, then resumes on the launching dispatcher, so
        // the LiveData below is set there.
        val customerAccessToken = withContext(Dispatchers.IO) {
            viewModel.shopRepository.getCustomerAccessToken()
        }

        val customerToken = viewModel.productDetails?.productDetails?.let { productDetails ->
            when (customerAccessToken) {
                is Result.Success -> {
                    // A link "p" and token "t" give "p?tgauth=t".
                    productDetails.link + "?tgauth=${customerAccessToken.data}"
                }

                is Result.Failure -> {
                    customerAccessToken.value?.let { appendToken ->
                        productDetails.link + "?tgtoken=${appendToken}"
                    }
                }
            }
        }
        // LiveData.value may only be set on the main thread, so this coroutine must be launched
        // there.
        viewModel.customerAccessTokenLiveData.value = customerToken
    }
}
