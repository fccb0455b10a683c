package helpers

import android.content.Context
import app.dialogs.ResultDialogFragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * The members of the app's R8-merged helper class that the callers in this package's name call
 * (callbacks.CallbackDispatcher 1, after the ObsaLin sessions failed to load).
 */
internal object ComposableLambdaCache {

    /** The "try again" error dialog, whose button runs [retry]; the caller shows it. */
    @JvmStatic
    fun createConfirmDialog(context: Context, retry: ResultDialogFragment.ActionListener): ResultDialogFragment {
        val data = ResultData(
            title = context.getString(R.string.txt_ops),
            subtitle = context.getString(R.string.txt_something_didnt_go_well),
            text1 = context.getString(R.string.msg_impossible_to_perform_the_action),
            textButton1 = context.getString(R.string.btn_txt_try_again),
            mainAction = retry,
            type = TypeResultScreen.DOUBLE_TEXT,
            level = LevelResultScreen.ERROR
        )
        val dialog = ResultDialogFragment()
        dialog.resultData = data
        return dialog
    }
}
