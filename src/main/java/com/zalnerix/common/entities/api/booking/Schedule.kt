package com.zalnerix.common.entities.api.booking

/**
 * A class on the timetable (an activity at a time, its booking state and places). The files in the build
 * (app.booking2's BookingActions/BookingListener, app.booking.ui.ActionClickListener) only hand it on, so no
 * member is read yet; the timetable's readers (app/booking/ui, app/elbemex) add the members they read.
 */
class Schedule
