/*
 * Lists three preset times, each pairing a short label, a string resource shown with it and a
 * Duration; both minute options share one resource.
 */
package app.duration

import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R
import melrotec.Duration

enum class TimeOption(val label: String, @StringRes val labelRes: Int, val config: Duration) {
    THIRTY_SECONDS("30", R.string.txt_time_seconds, Duration(0, 0, 30)),
    ONE_MINUTE("1", R.string.txt_time_minutes, Duration(0, 1, 0)),
    TWO_MINUTES("2", R.string.txt_time_minutes, Duration(0, 2, 0))
}
