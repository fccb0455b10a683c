package numbers

import android.content.Context
import androidx.annotation.StringRes
import app.network.getBaseUrl
import java.util.Locale
import urls.buildWalletUrl

object NumberFormatter {
    /** The value with exactly decimals decimals, in the device's locale (so "12,50" in Spanish). */
    fun formatDecimals(decimals: Int, value: Float): String =
        String.format(Locale.getDefault(), "%.${decimals}f", value)

    /** The centre's EasyQuery page for the member's session (token), where plans are bought. */
    fun buildCustomUrl(centerId: Int, context: Context, token: String): String =
        buildWalletUrl(centerId, context, token)

    /** The base URL the string resource [id] names (a backend setting can redirect it). */
    fun getUrl(context: Context, @StringRes id: Int): String = getBaseUrl(context, id)

    /** The base URL the string resource [id] names; the same as [getUrl]. */
    fun formatUrl(context: Context, @StringRes id: Int): String = getBaseUrl(context, id)

    /** The value as text with up to two decimals, no trailing zeros, in the device's locale. */
    fun format(value: Double): String =
        java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols.getInstance(Locale.getDefault())).format(value)

    /** The value rounded half up to [decimals] decimals. */
    fun round(value: Double, decimals: Int): Double =
        java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()

    /** The value rounded half up to [decimals] decimals (arguments the other way round). */
    fun roundDecimals(decimals: Int, value: Double): Double = round(value, decimals)

    /** The value with [decimals] decimals, in the device's locale. */
    fun format(value: Double, decimals: Int): String = formatDecimals(decimals, value.toFloat())

    /** Centimetres as feet.inches (5 ft 11 in is 5.11). */
    fun toImperial(centimeters: Int): Double {
        val inches = Math.round(centimeters / 2.54).toInt()
        return inches / 12 + (inches % 12) / 100.0
    }

    /** Centimetres in feet. */
    fun centimetersToFeet(centimeters: Double): Double = centimeters / 30.48

    /** Kilograms in pounds. */
    fun kilogramsToPounds(kilograms: Double): Double = kilograms * 2.20462
}
