/*
 * Shows a non-cancelable loader with a text line beneath it and hands the caller a listener to
 * drive it. The companion show sets the message, shows the dialog and returns a listener bound to
 * that instance. Through it the caller can swap the text or close the dialog. onCreateView applies
 * the color and the stored message once, so the listener writes later text to both the field and
 * the live view.
 */
package app.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.AbstractLoadingRowBinding
import com.proyecto.elcomplex.tgcustom.R

class LoadingMessageDialogFragment : DialogFragment() {

    /**
     * show never sets this, so dialogs opened through show use the corporate color.
     */
    var colorCustom: Int? = null
    /**
     * Null until onCreateView runs; onMessageChanged uses safe calls, so an early update only
     * changes message.
     */
    var binding: AbstractLoadingRowBinding? = null
    /** The text shown under the loader, when given (show). */
    var message: String? = null
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Shows a loading dialog with [message] and gives back its listener (MyReservationsFragment's
         * replies): accept or cancel closes it, a new message replaces its text.
         */
        fun show(fragmentManager: FragmentManager, message: String): MessageDialogListener {
            // The message is set before show so the first onCreateView already displays it.
            val dialog = LoadingMessageDialogFragment().apply { this.message = message }
            dialog.show(fragmentManager, "DialogLoadingMessage")
            return object : MessageDialogListener {
                override fun onMessageChanged(message: String) {
                    // Storing the text too means a view created after this call still shows the
                    // latest message.
                    dialog.message = message
                    dialog.binding?.messageText?.text = message
                }

                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where dismiss would throw.
                override fun onAccept() = dialog.dismissAllowingStateLoss()

                override fun onCancel() = dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogLoadingStyle_White)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = AbstractLoadingRowBinding.inflate(layoutInflater)?.apply {
            setColor(colorCustom ?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
            // Only a non-null message replaces the layout's own text.
            message?.let { messageText.text = it }
        }
        return binding?.root
    }

    /**
     * Runs after onViewCreated, so this gray replaces the white set there and is the color that
     * remains.
     */
    override fun onStart() {

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.gray, null)
            }
            else -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.gray)
            }
        }
        super.onStart()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.white, null)
            }
            else -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.white)
            }
        }
    }

    interface MessageDialogListener {
        fun onMessageChanged(message: String)
        fun onAccept()
        fun onCancel()
    }
}
