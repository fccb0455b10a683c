package com.zalnerix.common.entities.api.booking

import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

/**
 * A class on the timetable (an activity at a time, its booking state and places). Written from its readers
 * (app.booking.ui.BookingViewHolder2's rows; app.booking2's BookingActions/BookingListener and
 * app.booking.ui.ActionClickListener only hand it on): the members they read.
 */
class Schedule(
    val id: Int = 0,
    var bookingInfo: BookingInfo = BookingInfo(),
    val room: Room = Room(),
    val duration: Int = 0,
    val scaleDifficulty: ScaleDifficulty? = null,
    val staff: Staff? = null,
    val activity: ScheduleActivity = ScheduleActivity(),
    /** What the member can do with the class (0: nothing; BookingViewHolder2 draws each state). */
    var bookingState: Int = 0,
    /** The label of the booking button for [bookingState]. */
    var bookingStateText: String = "",
    var places: ArrayList<PlaceReservationInfo>? = null,
    var bookingPlaceMap: BookingPlaceMap? = null,
    val timeStart: String = "",
    var favorite: Boolean = false,
    /** The waiting list's text for the member's place in it (the reservations' card shows it over the state). */
    val orderBookingWaitText: String? = null,
    /** The class's capacity (the timetable shows the places left: capacity less the booked ones). */
    val capacityAssistant: Int = 0,
    /** How the member waits on the class's waiting list (0: a notification, the waiting text is shown as given). */
    val bookingWaitType: Int = 0,
)

/** How a class is booked: streamed, paid (in credits), with numbered places, reservable now. */
data class BookingInfo(
    val isStreaming: Boolean = false,
    val isPayment: Boolean = false,
    val amountCredits: Int = 0,
    val isNumberedSeat: Boolean = false,
    val seatByRow: Int = 0,
    val isReservable: Boolean = false,
    val bookedPlaces: Int = 0,
    val idSchedule: Int? = null,
    val idWorkout: String? = null,
    val urlStreaming: String? = null,
)

/** The room a class takes place in. */
data class Room(val room: String = "")

/** The difficulty level of a class. */
data class ScaleDifficulty(val name: String = "")

/** The activity a class is of. */
data class ScheduleActivity(val id: Int = 0, val description: String? = null, val name: String = "", val urlPhoto: String = "", val colorScheduler: String? = null, val idGroupActivity: Int = 0)

/** A numbered place of a class and its state. */
data class PlaceReservationInfo(var state: PlaceReservationState)

/** A place's state, by the id the backend sends (the room map's positions carry it as an int). */
enum class PlaceReservationState(val id: Int) {
    FREE_PLACE(0), OCCUPIED_PLACE(1), YOUR_PLACE(2);

    companion object {
        /** The state of [id]; an unknown id is a free place. */
        fun getType(id: Int) = entries.firstOrNull { it.id == id } ?: FREE_PLACE
    }
}

/** One row of a class's detail: its text and what it tells (place, duration, level, credits, trainer). */
data class BookingInfo2(val info: String, val type: BookingInfoType)

/** The kind of a detail row, with the title and the icon the row shows. */
enum class BookingInfoType(val resourceString: Int, val resourceImage: Int) {
    BOOKING_INFO_PLACE(com.proyecto.elcomplex.tgcustom.R.string.txt_booking_info_place, com.proyecto.elcomplex.tgcustom.R.drawable.ic_booking_info),
    BOOKING_INFO_DURATION(com.proyecto.elcomplex.tgcustom.R.string.txt_booking_info_duration, com.proyecto.elcomplex.tgcustom.R.drawable.ic_booking_info),
    BOOKING_INFO_LEVEL(com.proyecto.elcomplex.tgcustom.R.string.txt_booking_info_level, com.proyecto.elcomplex.tgcustom.R.drawable.ic_booking_info),
    BOOKING_INFO_PREMIUM(com.proyecto.elcomplex.tgcustom.R.string.txt_booking_info_premium, com.proyecto.elcomplex.tgcustom.R.drawable.ic_booking_info),
    BOOKING_INFO_TECHNICAL(com.proyecto.elcomplex.tgcustom.R.string.txt_booking_info_technical, com.proyecto.elcomplex.tgcustom.R.drawable.ic_booking_info),
}
