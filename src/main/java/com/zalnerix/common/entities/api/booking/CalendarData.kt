package com.zalnerix.common.entities.api.booking

/**
 * The booking calendar answered by CalendarService. Its readers (ElbeMexViewModel's
 * applyFavorites) are not in the repository yet, so no member is read.
 */
class CalendarData
