package numbers

import java.util.Locale

object NumberFormatter {
    /** The value with exactly decimals decimals, in the device's locale (so "12,50" in Spanish). */
    fun formatDecimals(decimals: Int, value: Float): String =
        String.format(Locale.getDefault(), "%.${decimals}f", value)
}
