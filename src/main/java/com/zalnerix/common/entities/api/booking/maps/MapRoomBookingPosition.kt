package com.zalnerix.common.entities.api.booking.maps

/**
 * A bookable place on the room grid: its id, cell, reservation state (PlaceReservationState id),
 * name, whether it can be chosen, and the machine category it holds (a MachineType code).
 */
data class MapRoomBookingPosition(
    val id: String,
    val positionX: Int,
    val positionY: Int,
    val state: Int,
    val name: String?,
    val isEnabled: Boolean,
    val idCategoryMachine: Int?
)
