/*
 * Dialog action for the shop product screen that asks its view model to fetch the product again.
 */
package app.shop.categories

import app.dialogs.ResultDialogFragment
import com.zalnerix.shop.ui.fragments.ShopProductFragment

class ShopProductRefreshListener(private val fragment: ShopProductFragment) :
    ResultDialogFragment.ActionListener {

    override fun onAction() {
        fragment.viewModel.getProduct()
    }
}
