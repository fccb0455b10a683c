package app.training

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import binding.DialogTimeDurationBinding
import com.proyecto.elcomplex.tgcustom.R

/**
 * Dialog that lets the user pick a load percentage and reports it through listener before closing
 * itself.
 */
class PercentLoadPickerDialog : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = DEFAULT_VALUE
    }

    lateinit var binding: DialogTimeDurationBinding

    /**
     * Passed to the binding as its index before the view is returned, so set it before the view is
     * created.
     */
    var colorRes = R.color.corporate_color
    /**
     * The percent used as the adapter's initial selection; the list scrolls to its row.
     */
    @JvmField
    var selectedPercent = 0

    @JvmField
    var listener: (PercentSelectListener)? = null
    @JvmField
    var adapter: PercentageSelectorAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogTimeDurationBinding.inflate(layoutInflater)
        binding.setIndex(colorRes)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            percentList.setHasFixedSize(true)
            percentText.setOnClickListener { doAction() }
            durationTitle.setOnClickListener { dismiss() }
        }

        adapter = PercentageSelectorAdapter(selectedPercent)
        binding.percentList.adapter = adapter

        // Wait for the list to be laid out before scrolling to the current value
        Handler(Looper.getMainLooper()).postDelayed({ scrollToValue(selectedPercent / PercentageSelectorAdapter.PERCENTS_STEP - 1, false) }, 300)
    }

    private fun doAction() {
        adapter?.apply {
            // Reports the adapter's selected percent (the row last tapped); nothing is reported
            // when adapter is still null.
            listener?.onPercentSelected(selectedPercentage)
            dismiss()
        }
    }

    /**
     * The value is used directly as an adapter position.
     */
    private fun scrollToValue(value: Int, withAnim: Boolean) {
        binding.percentList.apply {
            if (withAnim) {
                smoothScrollToPosition(value)
            } else {
                scrollToPosition(value)
            }
        }
    }
}
