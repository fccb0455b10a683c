/*
 * Builds a deferred composable that draws a booking place map through BookingViewHolder2.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

internal fun PlaceMapContentLambda(
    content: BookingViewHolder2,
    placeMap: BookingPlaceMap
): @Composable () -> Unit = {
    BookingViewHolder2.PlaceMapContent(content, placeMap, false, null) { _: String -> }
}
