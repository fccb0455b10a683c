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
 * One numbered place: its number and its reservation state (a PlaceReservationState id), as the
 * places repository orders and maps them.
 */
data class BookingPlaceNumbered(val number: Int = 0, val state: Int = 0)
