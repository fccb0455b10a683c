package com.zalnerix.common.entities.api.booking

/**
 * A booking's body (BookingRepository.book): the numbered place chosen, when the class has them.
 */
class BookingParams(val idPlace: Int? = null)
