package com.zalnerix.common.entities.api.booking

/**
 * The centre's booking permissions answered with the calendar (the timetable reads them): whether
 * a class's capacity and places left are hidden, and the waiting list's ways (a notification,
 * automatic booking) with the minutes before the class the list closes.
 */
data class Permission(
    val isHideCapacityAndAvailability: Boolean = false,
    val isActiveWaitQueueNotification: Boolean = false,
    val isActiveWaitQueueAutomatic: Boolean = false,
    val amountMinutesFromActivityWaitQueue: Int = 0,
)
