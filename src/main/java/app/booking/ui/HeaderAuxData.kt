/*
 * Mutable header state. currentDate defaults to the day each instance is built, formatted as
 * year-month-day in the default locale.
 */
package app.booking.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class HeaderAuxData(
    var text: String = "",
    var isCheckedFavorite: Boolean = false,
    var currentDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time),
    var textNotData: String? = null
)
