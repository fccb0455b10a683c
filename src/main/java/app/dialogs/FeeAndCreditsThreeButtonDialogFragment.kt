/*
 * Shows a title, a message and three tappable labels embedded in the host layout, tinted with a
 * caller-chosen color. Callers set data and color before the view exists. onCreateView inflates
 * and colors the binding, and onViewCreated fills the labels from data. Every label only dismisses
 * the fragment, and none reports the choice back to the caller.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.AbstractFiveLabelBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData

class FeeAndCreditsThreeButtonDialogFragment : DialogFragment() {

    companion object {
        const val defaultId: Int = 0
    }

    /**
     * If this is null at view creation, the fragment dismisses itself immediately.
     */
    var data: FeeAndCreditsDialogData? = null

    var color: Int? = null

    private lateinit var binding: AbstractFiveLabelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowsDialog(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AbstractFiveLabelBinding.inflate(layoutInflater)

        binding.setColor(color?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data?.let { item ->
            binding.fifthLabel.text = item.title
            binding.fourthLabel.text = item.message

            // A null action text leaves the layout's default label in place; thirdLabel is never
            // filled from data.
            item.actionCredits?.let {
                binding.firstLabel.text = it
            }

            item.actionFee?.let {
                binding.secondLabel.text = it
            }

            binding.firstLabel.setOnClickListener {
                dismiss()
            }

            binding.secondLabel.setOnClickListener {
                dismiss()
            }

            binding.thirdLabel.setOnClickListener {
                dismiss()
            }

        } ?: dismiss()

    }
}
