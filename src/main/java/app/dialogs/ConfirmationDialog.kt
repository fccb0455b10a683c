package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FourTextDialogBinding
import com.proyecto.elcomplex.tgcustom.R

class ConfirmationDialog : DialogFragment() {
    var config: DialogConfirmationData? = null
    lateinit var binding: FourTextDialogBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Always non-cancelable, regardless of config.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FourTextDialogBinding.inflate(layoutInflater)
        // config must be set before the view is created for colorCustom to apply.
        binding.setColor(
            config?.colorCustom ?: z2.a_2.b(
                s1(),
                R.color.corporate_color
            )
        )

        return binding.root
    }

    /**
    Setting accept config binding elements.
     */
    override fun j1(view: View) {
        val config = config
        if (config != null) {
            // Title goes into cancelView and message into okView; the binding's field names do not
            // match their use.
            binding.cancelView.text = config.title
            binding.okView.text = config.message

            config.cancelText?.also {
                binding.messageView.text = it
            }

            config.acceptText?.also {
                binding.titleView.text = it
            }

            // messageView shows the cancel text and gets the cancel handler; titleView shows the
            // accept text.
            binding.messageView.setOnClickListener(CancelClickListener(0, this, config))

            binding.titleView.setOnClickListener(MultiActionClickListener(0, this, config))
        } else {
            // With no config the dialog dismisses itself.
            w1(false, false)
        }
    }
}
