package numbers

import android.content.Context
import androidx.annotation.StringRes
import app.network.getBaseUrl
import java.util.Locale

object NumberFormatter {
    /** The value with exactly decimals decimals, in the device's locale (so "12,50" in Spanish). */
    fun formatDecimals(decimals: Int, value: Float): String =
        String.format(Locale.getDefault(), "%.${decimals}f", value)

    /** The base URL the string resource [id] names (a backend setting can redirect it). */
    fun getUrl(context: Context, @StringRes id: Int): String = getBaseUrl(context, id)

    /** The base URL the string resource [id] names; the same as [getUrl]. */
    fun formatUrl(context: Context, @StringRes id: Int): String = getBaseUrl(context, id)
}
