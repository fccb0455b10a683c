package app.gym

import androidx.fragment.app.FragmentManager
import app.dialogs.LoadingDialogFragment

/**
 * The loading overlay a screen shows while a request runs: LoadingDialogFragment in [color], shown
 * in the screen's [fragmentManager].
 */
class OnActionCallback(private val fragmentManager: FragmentManager, private val color: Int) {

    private var dialog: LoadingDialogFragment? = null

    /** Shows the overlay (once). */
    fun show() {
        if (dialog != null) return
        dialog = LoadingDialogFragment().also {
            it.colorCustom = color
            it.show(fragmentManager, TAG)
        }
    }

    /** Removes the overlay if shown. */
    fun hide() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    /** The same, as the dispatchers name it (FragmentResultCallback's calendar details case). */
    fun dismiss() = hide()

    companion object {
        private const val TAG = "loading"
    }
}
