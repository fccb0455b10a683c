/*
 * Declares a Retrofit GET that loads maps-and-places booking data from a caller-supplied URL.
 */
package api

import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface MapsAndPlacesService {
    @GET
    fun getMapsAndPlaces(@Url url: String): Deferred<MapsAndPlacesBooking>
}
