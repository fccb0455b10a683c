package numbers

import android.content.Context
import java.util.Locale
import urls.buildWalletUrl

object NumberFormatter {
    /** The value with exactly decimals decimals, in the device's locale (so "12,50" in Spanish). */
    fun formatDecimals(decimals: Int, value: Float): String =
        String.format(Locale.getDefault(), "%.${decimals}f", value)

    /** The centre's EasyQuery page for the member's session (token), where plans are bought. */
    fun buildCustomUrl(centerId: Int, context: Context, token: String): String =
        buildWalletUrl(centerId, context, token)
}
