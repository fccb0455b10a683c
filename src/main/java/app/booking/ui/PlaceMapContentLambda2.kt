/*
 * Builds a composer callback that calls BookingViewHolder2.PlaceMapContent again with the values
 * captured here and whatever composer it is given.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import customapp.CustomAppRepository

/**
 * The flags passed on always have their lowest bit set, e.g. changedFlags 4 becomes 5, while
 * defaultFlags go through unchanged.
 */
fun PlaceMapContentLambda2(
    holder: BookingViewHolder2,
    placeMap: BookingPlaceMap,
    enabled: Boolean,
    repository: CustomAppRepository,
    onResult: (String) -> Unit,
    changedFlags: Int,
    defaultFlags: Int
): (Composer, Int) -> Unit {
    // Recomposition callback: the incoming flags are ignored and the captured ones are reused
    return { composer: Composer, _: Int ->
        BookingViewHolder2.PlaceMapContent(
            holder,
            placeMap,
            enabled,
            repository,
            onResult,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
