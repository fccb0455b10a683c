/*
 * Shows a title, a message and one accept control inside the host layout, tinted with a
 * caller-chosen color. Callers set data and color before the view is created. onCreateView builds
 * and colors the binding, and onViewCreated fills the texts from data and wires the accept click
 * to the listener.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.FourTextDialogBinding
import com.proyecto.elcomplex.tgcustom.R

class ConfirmationDialogFragment: DialogFragment() {

    companion object {
        const val defaultId: Int = 0
    }

    private lateinit var binding: FourTextDialogBinding

    /**
     * If this is still null when the view is created, the fragment dismisses itself at once.
     */
    var data: DialogObligationData? = null
    var color: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With showsDialog off, the view is embedded in the host container instead of a dialog
        // window.
        setShowsDialog(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FourTextDialogBinding.inflate(layoutInflater)
        binding.setColor(color?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        data?.let { dialog ->
            with(binding){
                titleText.text = dialog.title
                messageText.text = dialog.message

                // A null acceptText keeps the layout's own label.
                dialog.acceptText?.let {
                    coloredText.text = it
                }
            }

            // The cancel button is always hidden here: the user can only accept.
            binding.cancelButton.setVisibility(View.GONE)

            // coloredText acts as the accept control: it notifies the listener first, then
            // dismisses.
            binding.coloredText.setOnClickListener {
                dialog.listener?.onAccept()
                dismiss()
            }

        } ?: dismiss()
    }
}
