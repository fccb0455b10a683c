package com.zalnerix.common.entities.uimodel.elbemex

/**
 * The booking system a centre uses, compared with its settings' `bookingType` id by the diary's
 * booking entries (CallbackDispatcher 8, LegacyYourDiaryComponent). Written from those readers: only
 * the app's own booking system is named; its id is this app's numbering.
 */
enum class BookingType(val id: Int) {
    ZALNERIX(1),
}
