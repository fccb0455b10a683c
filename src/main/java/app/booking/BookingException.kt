/*
 * Parcelable booking failure that carries a code, a message, and the action fee and credits.
 */
package app.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingException(
    val code: Int,
    val msg: String?,
    val actionFee: String?,
    val actionCredits: String?
) : Parcelable
