package screens

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R
import java.util.Locale

/**
 * The scale settings' birthdate picker (BasculeConfigFragment's `basculeListener`, shown by
 * listeners2.ClickDispatcher 8): the picked day goes into the screen's birthdate field as yyyy-MM-dd,
 * the form BasculeConfig's birthdate has. Written from its callers.
 */
class BasculeListener(private val fragment: Fragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.view?.findViewById<TextView>(R.id.et_settings_bascule_date_information)
            ?.text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
    }
}
