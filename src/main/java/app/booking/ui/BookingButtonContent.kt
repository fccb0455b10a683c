/*
 * Builds composable content that shows the place map with isMapNeeded true. When a place id is
 * chosen, PlaceSelectedHandler rebinds the given button so that its click works on that place for
 * this schedule and position.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import android.widget.Button
import app.booking2.BookingActions
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

class BookingButtonContent(
    private val style: BookingStyle,
    private val placeMap: BookingPlaceMap,
    private val button: Button,
    private val schedule: Schedule,
    private val listener: BookingActions,
    private val position: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PlaceMapContent(
            style,
            placeMap,
            isMapNeeded = true,
            onSelectedPlace = PlaceSelectedHandler(
                button,
                schedule,
                style,
                listener,
                position
            )
        )
    }
}
