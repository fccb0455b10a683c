package editparameters

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import binding.EditParameterBaseBinding
import java.util.Calendar

/**
 * The time picked for a serie's HOUR row (ClickActionHandler opens the picker): the serie's performed
 * time becomes it (its day kept), the row shows it and the listener gets the serie.
 */
internal class TimeParameterListener(
    private val item: EditSerieItem,
    private val context: Context,
    private val editSerieBindingView: EditParameterBaseBinding
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        item.changePerformedDate {
            it.set(Calendar.HOUR_OF_DAY, hourOfDay)
            it.set(Calendar.MINUTE, minute)
            it.set(Calendar.SECOND, 0)
        }
        editSerieBindingView.editText.setText(item.getValueText(EditParameter.HOUR, context))
        item.notifyListener()
    }
}
