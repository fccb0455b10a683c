/*
 * Shows a title, a message and two tappable texts embedded in the host layout, tinted with a
 * caller-chosen color. Callers assign data and color before the view is created. onCreateView
 * inflates and colors the binding. onViewCreated then fills the texts and uses the item's error
 * code to pick which action label to show. Both tappable texts only dismiss the fragment and
 * report nothing back.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.ColorTextsBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData

class FeeAndCreditsTwoButtonDialogFragment : DialogFragment() {

    companion object {
        const val defaultId: Int = 0
        const val DEFAULT_VALUE = 0
    }

    var data: FeeAndCreditsDialogData? = null

    var color: Int? = null

    private lateinit var binding: ColorTextsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowsDialog(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ColorTextsBinding.inflate(layoutInflater)

        // A null color falls back to the corporate color resource.
        binding.setColor(color?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data?.let { item ->
            binding.footer.text = item.title
            binding.message.text = item.message

            // For example, errorCode 7033 with actionCredits null keeps the layout's own title
            // text, while any other code shows actionFee instead.
            when(item.errorCode) {
                // error code 7033 offers the credits action, any other the fee action
                7033->{
                    item.actionCredits?.let {
                        binding.title.text = it
                    }
                    binding.title.setOnClickListener {
                        dismiss()
                    }
                }
                else->{
                    item.actionFee?.let {
                        binding.title.text = it
                    }

                    binding.title.setOnClickListener {
                        dismiss()
                    }
                }
            }
            // subtitle serves as the second action and also just dismisses.
            binding.subtitle.setOnClickListener {
                dismiss()
            }

        } ?: dismiss()

    }
}
