/*
 * Dialog action that presses back on the product fragment's activity, or does nothing without one.
 */
package app.shop.categories

import app.dialogs.ResultDialogFragment
import com.zalnerix.shop.ui.fragments.ShopProductFragment

class ShopProductBackListener(private val fragment: ShopProductFragment) :
    ResultDialogFragment.ActionListener {

    override fun onAction() {
        fragment.activity?.onBackPressed()
    }
}
