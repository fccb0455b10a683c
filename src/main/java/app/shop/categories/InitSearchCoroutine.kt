/*
 * Watches the products adapter's paging load states and scrolls the product list to the top when a
 * refresh first finishes. Refresh states are deduplicated, so each change to refresh fires at most
 * once. The fragment's shared firstLoad flag limits the scroll to a single occurrence.
 */
package app.shop.categories

import android.os.Handler
import android.os.Looper
import androidx.paging.LoadState
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class InitSearchCoroutine(private val fragment: CategoriesShopFragment) : suspend (CoroutineScope) -> Unit {

    /** The screen launches this object as its coroutine's block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // With no adapter, the chain yields null and the coroutine returns at once. Otherwise
        // collect suspends for as long as the scope stays active.
        fragment.productsAdapter.let {
            it?.loadStateFlow
                ?.distinctUntilChangedBy { state -> state.refresh }
                ?.filter { input -> input.refresh is LoadState.NotLoading }
                ?.collect {
                    scrollToTop()
                }
        }
    }

    private fun scrollToTop() {
        if (fragment.firstLoad.get()) {
            fragment.binding.productsList?.scrollToPosition(0)
            Handler(Looper.getMainLooper()).postDelayed({
            }, 900)
            // Clearing the flag keeps later refreshes from jumping back to the top.
            fragment.firstLoad.set(false)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({}, 700)
        }
    }
}
