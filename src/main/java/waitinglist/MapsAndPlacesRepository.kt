package waitinglist

import android.content.Context
import api.MapsAndPlacesService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceNumbered
import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking

/**
 * A class's places (written from its callers, the timetable's and the reservations' places
 * actions): numbered places or the room's map, and the numbered places as the rows show them.
 */
class MapsAndPlacesRepository(
    private val context: Context,
    private val mapsAndPlacesService: MapsAndPlacesService
) {

    suspend fun getBookingPlaces(scheduleId: Int): Result<MapsAndPlacesBooking> = try {
        Result.Success(
            mapsAndPlacesService.getMapsAndPlaces(
                getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_schedule_places, scheduleId)
            ).await()
        )
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }

    /** The numbered places in their number's order. */
    fun toNumberedPlaces(places: List<BookingPlaceNumbered>): List<BookingPlaceNumbered> =
        places.sortedBy { it.number }

    /** The places' states, as the class's rows draw them. */
    fun toUiState(places: List<BookingPlaceNumbered>): ArrayList<PlaceReservationInfo> =
        places.mapTo(ArrayList()) { PlaceReservationInfo(PlaceReservationState.getType(it.state)) }
}
