/*
 * Composable content that passes the stored host and place map to PlaceMapSection and keeps no
 * state of its own.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

class PlaceMapContentE(
    private val host: PlaceMapHost,
    private val placeMap: BookingPlaceMap
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PlaceMapSection(host, placeMap = placeMap)
    }
}
