/*
 * Shows a one-button dialog whose message and accept text come from config; the accept view,
 * titleText, gets the click handler that receives the dialog and config. Cancelability follows
 * config, and the tint is tintColor or, without one, corporate_color. getInstance sets both fields
 * before the dialog is shown.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.AbstractTextPairBinding
import app.ui.listeners2.DispatchingClickListener
import com.proyecto.elcomplex.tgcustom.R

class SimpleConfirmationDialog : DialogFragment() {
    var tintColor: Int? = null
    var config: SimpleDialogConfirmationData? = null
    lateinit var binding: AbstractTextPairBinding

    companion object {
        const val DEFAULT_VALUE = 0

        /** The dialog showing [config], tinted [tintColor] (WorkoutFragment's call). */
        fun getInstance(config: SimpleDialogConfirmationData, tintColor: Int) =
            SimpleConfirmationDialog().also { it.config = config; it.tintColor = tintColor }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, so config must be set before the fragment is created; with no config
        // the dialog stays cancelable.
        isCancelable = config?.isCancelable ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractTextPairBinding.inflate(layoutInflater)
        binding.setColor(
            tintColor ?: ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val config = config

        if (config != null) {
            with(binding.messageText) {
                text = config.message
            }

            // A null acceptText leaves the layout's default text on titleText.
            config.acceptText?.also {
                binding.titleText.text = it
            }

            binding.titleText.setOnClickListener(
                DispatchingClickListener(4, this, config)
            )
        } else {
            // Without a config there is nothing to display, so the dialog closes itself.
            this.dismiss()
        }
    }
}
