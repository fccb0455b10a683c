package editparameters

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import binding.EditParameterBaseBinding

/**
 * The date picked for a serie's DATE row (ClickActionHandler opens the picker): the serie's performed
 * day becomes it (its time kept), the row shows it and the listener gets the serie.
 */
internal class DateParameterListener(
    private val item: EditSerieItem,
    private val context: Context,
    private val editSerieBindingView: EditParameterBaseBinding
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        item.changePerformedDate { it.set(year, month, dayOfMonth) }
        editSerieBindingView.editText.setText(item.getValueText(EditParameter.DATE, context))
        item.notifyListener()
    }
}
