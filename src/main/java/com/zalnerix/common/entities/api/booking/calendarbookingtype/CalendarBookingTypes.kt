package com.zalnerix.common.entities.api.booking.calendarbookingtype

import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType

/**
 * The booking types (groups of classes) of the centre's calendar, which the timetable can be
 * filtered by.
 */
class CalendarBookingTypes(val types: List<CalendarBookingType> = emptyList())
