package com.zalnerix.common.entities.api.booking

/**
 * The member's reservation history answered by ReservationHistoryService. Its reader
 * (MyReservationsViewModel's applyFavoriteActivities) is not in the repository yet, so no member
 * is read.
 */
class ReservationHistoryData
