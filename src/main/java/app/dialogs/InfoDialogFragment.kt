/*
 * Shows an information page with a toolbar back button, a two-line header, a message and one
 * action button. Unlike the other fragments here, it keeps the default dialog mode, so it appears
 * in its own dialog window using the theme set in onCreate. Callers set model and both colors
 * before the view exists. onViewCreated wires the back button first and then fills the texts from
 * model.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.ButtonHeaderBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel

class InfoDialogFragment : DialogFragment() {

    companion object {
        const val defaultId: Int = 0
        const val DEFAULT_VALUE = 0
    }

    var model: InfoDataModel? = null

    var color: Int? = null
    /**
     * Secondary tint, which defaults to white when null, while color defaults to the corporate
     * color.
     */
    var secondaryColor: Int? = null

    private lateinit var binding: ButtonHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonHeaderBinding.inflate(layoutInflater)

        binding.setPrimaryColor(color?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        binding.setSecondaryColor(secondaryColor?: ContextCompat.getColor(requireContext(), R.color.white))
        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up independently of model, so the back button closes the dialog whenever it is
        // shown.
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            dismiss()
        }

        model?.let { item ->
            item.title?.let {
                binding.headerText.headerDoubleTextBinding.titleText.text = it
            }

            item.subtitle?.let {
                binding.headerText.headerDoubleTextBinding.subtitleText.text = it
            }

            item.message?.let {
                binding.messageView.text = it
            }

            // Each null field leaves the layout's default text.
            item.textButton?.let {
                binding.button.text = it
            }

            // The button closes the dialog and then reports to the model's listener, if any.
            binding.button.setOnClickListener {
                dismiss()
                item.listener?.onClick()
            }

        } ?: dismiss()

    }

    /**
     * As a fun interface, it can be supplied as a Kotlin lambda.
     */
    fun interface InfoClickListener{
        fun onClick()
    }
}
