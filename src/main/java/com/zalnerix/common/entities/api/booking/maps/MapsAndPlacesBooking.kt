package com.zalnerix.common.entities.api.booking.maps

/**
 * The places of a class: numbered places when the room has them, otherwise the room's map. A
 * schedule takes the numbered places when they are present and shows the map only without them.
 */
data class MapsAndPlacesBooking(
    val bookingPlaceNumbered: List<BookingPlaceNumbered>?,
    val bookingPlaceMap: BookingPlaceMap?
)

/**
 * One numbered place. Its reader (WaitingListRepository.mapNumbered) is not in the repository yet,
 * so no member is read.
 */
class BookingPlaceNumbered
