/*
 * Shows a non-cancelable confirmation dialog built from config, which the caller sets before the
 * view exists: the title, message and optional button texts come from it, and both buttons get
 * click handlers that receive the dialog and config. The tint is config's colorCustom or, without
 * one, corporate_color.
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

class ConfirmationDialog : DialogFragment() {
    @JvmField var config: DialogConfirmationData? = null
    lateinit var binding: FourTextDialogBinding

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
        binding = FourTextDialogBinding.inflate(layoutInflater)
        binding.setColor(
            config?.colorCustom ?: ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )

        return binding.root
    }

    /**
    Setting accept config binding elements.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied to a local so the smart cast to non-null holds for the mutable property.
        val config = config
        if (config != null) {
            binding.titleText.text = config.title
            binding.messageText.text = config.message

            config.cancelText?.also {
                binding.cancelButton.text = it
            }

            config.acceptText?.also {
                binding.coloredText.text = it
            }

            binding.cancelButton.setOnClickListener(CancelClickListener(0, this, config))

            binding.coloredText.setOnClickListener(MultiActionClickListener(0, this, config))
        } else {
            dismiss()
        }
    }
}
