/*
 * Fetches the member's reservation history from the booking base URL plus the reservations
 * endpoint, wrapping the awaited body in Success.
 */
package waitinglist

import android.content.Context
import api.ReservationHistoryService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.ReservationHistoryData

/** The member's reservations, day by day (the reservations tab). */
class ReservationHistoryRepository(
    private val context: Context,
    private val reservationHistoryService: ReservationHistoryService
) {

    suspend fun getReservationHistory(): Result<ReservationHistoryData> = try {
        Result.Success(
            reservationHistoryService.getReservationHistory(
                getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_get_reservations)
            ).await()
        )
    } catch (ex: Exception) {
        // Any exception, from the network, the response or its parsing, becomes a Failure with no
        // errors and the exception as its cause.
        Result.Failure(null, ex)
    }
}
