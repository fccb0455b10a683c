/*
 * Serves as the error dialog's cancel action, sending a back press to the hosting activity if
 * there is one.
 */
package app.shop.categories

import app.dialogs.ResultDialogFragment
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

class CloseDialogListener(private val fragment: CategoriesShopFragment) :
    ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.activity?.onBackPressed()
    }
}
