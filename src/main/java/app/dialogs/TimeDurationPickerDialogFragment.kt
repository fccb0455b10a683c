/*
 * Lets the user pick hours, minutes and seconds on three pickers and reports the choice to the
 * configured listener. timeConfig and colorCustom are read only while the view is built, so they
 * must be set before the dialog is shown. Without timeConfig the dialog closes at once.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.gym.CalendarLocale
import app.ui.binding.AbstractTimePickerBinding
import com.proyecto.elcomplex.tgcustom.R
import java.util.Calendar

class TimeDurationPickerDialogFragment : DialogFragment() {

    /**
     * Supplies picker bounds, start time, title and listener.
     */
    var timeConfig: TimePickerConfigData? = null
    var colorCustom: Int? = null

    lateinit var binding: AbstractTimePickerBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AbstractTimePickerBinding.inflate(layoutInflater)
        binding.setColor(
            colorCustom ?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        timeConfig?.let {
            binding.acronymText.text = it.title

            with(binding.hourPicker) {
                minValue = it.minHourValue
                maxValue = it.maxHourValue
                // Each picker's start value is taken from timeDefault through CalendarLocale for
                // that calendar field.
                value = CalendarLocale.getTimeField(it.timeDefault, Calendar.HOUR)
            }
            with(binding.minutePicker) {
                minValue = it.minMinuteValue
                maxValue = it.maxMinuteValue
                value = CalendarLocale.getTimeField(it.timeDefault, Calendar.MINUTE)
            }
            with(binding.secondPicker) {
                minValue = it.minSecondValue
                maxValue = it.maxSecondValue
                value = CalendarLocale.getTimeField(it.timeDefault, Calendar.SECOND)
            }

            // titleText is the confirm control: it sends the pickers' current values, then
            // dismisses.
            binding.titleText.setOnClickListener { _ ->
                it.listener.onTimeSelected(
                    binding.hourPicker.value,
                    binding.minutePicker.value,
                    binding.secondPicker.value
                )
                dismiss()
            }

            // Cancel closes without calling the listener; isCancelable is left at its default, so
            // back presses also close without a callback.
            binding.cancelButton.setOnClickListener {
                dismiss()
            }
        } ?: dismiss()
    }
}
