/*
 * Composable content that shows PlaceMapContent with isMapNeeded false, so a place selection goes
 * to NoOpStringLambda2 and changes nothing.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

class PlaceMapContentB(
    private val style: BookingStyle,
    private val placeMap: BookingPlaceMap
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PlaceMapContent(
            style,
            placeMap,
            isMapNeeded = false,
            onSelectedPlace = NoOpStringLambda2
        )
    }
}
