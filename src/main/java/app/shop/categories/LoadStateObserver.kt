/*
 * Reacts to paging load states for the categories screen. When the append, prepend or refresh load
 * has failed, it shows a retry dialog; it ignores every other state. The retry button reloads
 * products through the fragment, and the cancel action navigates back.
 */
package app.shop.categories

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.dialogs.ResultDialogFragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

class LoadStateObserver(private val fragment: CategoriesShopFragment) :
    (CombinedLoadStates) -> Unit {
    override fun invoke(combinedLoadStates: CombinedLoadStates) {
        // An error in any one of the three loads is enough to show the dialog. For example, a
        // failed append still shows it even when refresh succeeded.
        when {
            combinedLoadStates.append is LoadState.Error ||
                    combinedLoadStates.prepend is LoadState.Error ||
                    combinedLoadStates.refresh is LoadState.Error -> {
                val resultData = ResultData(
                    title = fragment.getString(R.string.txt_ops),
                    subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                    text1 = fragment.getString(R.string.txt_msg_modal_error_try_again),
                    textButton1 = fragment.getString(R.string.btn_txt_try_again),
                    cancelable = false,
                    type = TypeResultScreen.DOUBLE_TEXT,
                    level = LevelResultScreen.ERROR
                )
                // Both actions hold the same fragment, so retry calls loadShopProducts and cancel
                // presses back on the screen that owns the adapter.
                resultData.mainAction = RetryDialogListener(fragment)
                resultData.cancelAction = CloseDialogListener(fragment)
                val resultDialog = ResultDialogFragment()
                resultDialog.resultData = resultData
                // A dialog is shown only when none is already present under the same tag.
                if (fragment.parentFragmentManager.findFragmentByTag("TRY_AGAIN_DIALOG") == null) {
                    resultDialog.show(fragment.parentFragmentManager, "TRY_AGAIN_DIALOG")
                }
            }
            else -> Unit
        }
    }
}
