package com.zalnerix.common.entities.api.booking.maps

/**
 * A room's map of places: its grid size, the bookable positions and the cells drawn as empty
 * places (items).
 */
data class BookingPlaceMap(
    val map: MapRoomSize,
    val positions: List<MapRoomBookingPosition>,
    val items: List<MapRoomItem>
)

/** The room grid's rows and columns. */
data class MapRoomSize(
    val numberRows: Int,
    val numberColumns: Int
)

/** A cell of the grid with no bookable position. */
data class MapRoomItem(
    val positionX: Int,
    val positionY: Int
)
