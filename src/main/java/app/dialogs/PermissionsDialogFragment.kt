/*
 * Shows a permission request page embedded in the host layout, with a toolbar back button, a
 * two-line header, two text blocks, an accept button and a cancel text. Callers set data and both
 * colors before the view is created. onCreateView inflates and tints the binding, and
 * onViewCreated fills the texts from the model and wires the actions. Accept and cancel each
 * notify the model's listener before dismissing. The back button dismisses without notifying
 * anyone.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.PermissionFormBinding
import com.proyecto.elcomplex.tgcustom.R

class PermissionsDialogFragment: DialogFragment() {

    companion object {
        const val defaultId: Int = 0
    }

    var data: PermissionDataModel? = null
    var color: Int? = null
    var secondaryColor: Int? = null

    private lateinit var binding: PermissionFormBinding

    /**
     * Every field defaults to null, and a null text keeps the layout's own value.
     */
    data class PermissionDataModel(
        val title: String? = null,
        val subtitle: String? = null,
        val message: String? = null,
        val descriptionmessage: String? = null,
        val acceptButton: String? = null,
        val cancelButton: String? = null,
        val listener: PermissionsListener? = null
    )

    interface PermissionsListener {
        fun onAccept()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
        // This is called after setStyle, so the fragment is embedded in the host view rather than
        // shown in a dialog window.
        setShowsDialog(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PermissionFormBinding.inflate(layoutInflater)
        binding.setPrimaryColor(color?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        binding.setSecondaryColor(secondaryColor?: ContextCompat.getColor(requireContext(), R.color.white))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            dismiss()
        }

        data?.let { model ->
            with(binding.headerText.headerDoubleTextBinding) {
                model.title?.run { titleText.text = this }
                model.subtitle?.run { subtitleText.text =  this }
            }
            model.message?.run { binding.descriptionView.text = this }
            model.descriptionmessage?.run { binding.messageView.text = this }
            model.acceptButton?.run { binding.button.text = this }
            // The title view doubles as the cancel control and takes its label from cancelButton.
            model.cancelButton?.run { binding.title.text = this }

            binding.button.setOnClickListener {
                model.listener?.onAccept()
                dismiss()
            }

            // The listener runs before dismiss, while the fragment is still attached.
            binding.title.setOnClickListener {
                model.listener?.onCancel()
                dismiss()
            }
        } ?: dismiss()
    }
}
