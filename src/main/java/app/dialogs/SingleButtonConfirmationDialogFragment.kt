/*
 * Shows a non-cancelable message dialog with one colored button that notifies the listener and
 * closes. All content comes from dialogData, which must be set before the view is created.
 */
package app.dialogs

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.ThreeTextBinding
import com.proyecto.elcomplex.tgcustom.R

class SingleButtonConfirmationDialogFragment : DialogFragment() {

    /**
     * Can be assigned directly or through setDialogData; it lives only in memory, so a recreated
     * fragment starts with null.
     */
    @JvmField var dialogData: DialogConfirmationDataSingleButton? = null

    fun setDialogData(data: DialogConfirmationDataSingleButton?) {
        dialogData = data
    }

    lateinit var binding: ThreeTextBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ThreeTextBinding.inflate(layoutInflater)
        binding.color =
            dialogData?.customColor ?: ContextCompat.getColor(requireContext(), R.color.corporate_color)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without dialogData nothing is filled in and the dialog dismisses itself at once.
        dialogData?.let {
            binding.titleText.text = it.title
            binding.messageText.text = it.message
            // Lets a long message scroll inside its text view.
            binding.messageText.movementMethod = ScrollingMovementMethod()
            // With a null acceptText the button keeps the text from the layout.
            it.acceptText?.let { text -> binding.coloredText.text = text }
            // A click calls the listener first, then dismisses; a null listener just closes the
            // dialog.
            binding.coloredText.setOnClickListener { _ ->
                it.listener?.onDismiss()
                dismiss()
            }
        } ?: dismiss()
    }
}
