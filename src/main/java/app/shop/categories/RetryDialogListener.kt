/*
 * Serves as the error dialog's main action, asking the fragment to load its shop products again.
 */
package app.shop.categories

import app.dialogs.ResultDialogFragment
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

class RetryDialogListener(private val fragment: CategoriesShopFragment) :
    ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.loadShopProducts()
    }
}
