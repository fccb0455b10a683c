package ui.extensions

import android.content.Context
import android.widget.Toast
import com.proyecto.elcomplex.tgcustom.R

/**
 * Shows a view model's error text [appError] as a toast (the calendar's register details' error
 * observer); with no text, the generic error message.
 */
fun handleError(context: Context, appError: String?) {
    val message = if (appError.isNullOrEmpty()) context.getString(R.string.txt_generic_error_message) else appError
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
