package waitinglist

import android.content.Context
import api.JsonBookingService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import org.json.JSONObject

/** A class booked on a place of the room's map, the place sent by its id (the timetable's booking). */
class JsonBookingRepository(
    private val context: Context,
    private val jsonBookingService: JsonBookingService
) {

    suspend fun book(scheduleId: Int, placeId: String?): Result<Unit> = try {
        jsonBookingService.postBookingJson(
            getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_book_schedule, scheduleId),
            JSONObject().apply { placeId?.let { put("idPlace", it) } }
        ).await()
        Result.Success(Unit)
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }
}
