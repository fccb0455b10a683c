/*
 * Loads one product's details and its highlighted products from ShopApiConfig, pairs the
 * highlights two by two and publishes the result through a SingleLiveEvent. searchProductDetails
 * remembers the requested id, so getProduct can repeat the last request after a failure. Each
 * successful result is also kept in productDetails for later direct reads. A failed load publishes
 * null but leaves that field holding the previous success.
 */
package app.shop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.shop.repository.ShopApiConfig
import com.zalnerix.common.entities.api.shop.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopProductsDetailsViewModel(
    val settingsRepository: SettingsRepository,
    internal val shopRepository: ShopApiConfig
) : ViewModel() {


    /**
     * Receives null when the load fails or throws, so null on this event signals failure.
     */
    val productDetailsLiveData = SingleLiveEvent<ProductDetails?>()
    internal var productDetails: ProductDetails? = null
    val customerAccessTokenLiveData = SingleLiveEvent<String?>()


    /** The product last asked for, loaded again by [getProduct]. */
    private var productId: Int? = null

    /** Loads the product last asked for again (the retry dialog's button, ShopProductRefreshListener). */
    fun getProduct() {
        // Does nothing if searchProductDetails has never been called.
        productId?.let { searchProductDetails(it) }
    }

    fun searchProductDetails(productId: Int) {
        // The id is stored before launching, so a retry through getProduct uses it even if this
        // load fails.
        this.productId = productId
        viewModelScope.launch {
            val details = withContext(Dispatchers.IO) {
                shopRepository.getProductDetails(productId)
            }
            try {
                if (details is Result.Success) {
                    val product = details.data.product
                    val productsHighlights = details.data.productsHighlights
                    // Highlighted products are grouped in pairs; an odd last one has no partner
                    val listProductsHighlights = ArrayList<Pair<Product, Product?>>()
                    // With five highlights, i takes 0, 2 and 4, giving the pairs (0,1), (2,3) and
                    // (4, null). An empty list gives no pairs.
                    for (i in productsHighlights.indices step 2) {
                        listProductsHighlights.add(
                            Pair(
                                first = productsHighlights[i],
                                second = productsHighlights.getOrNull(i + 1)
                            )
                        )
                    }
                    val productDetailValue = ProductDetails(
                        productDetails = product,
                        productsHighlights = listProductsHighlights
                    )
                    productDetails = productDetailValue
                    productDetailsLiveData.value = productDetailValue
                } else {
                    productDetailsLiveData.value = null
                }
            } catch (e: Exception) {
                productDetailsLiveData.value = null
            }
        }
    }

    fun getCustomerAccessToken() {
        viewModelScope.launch(block = GetCustomerAccessTokenContinuation(this, null))
    }

}
