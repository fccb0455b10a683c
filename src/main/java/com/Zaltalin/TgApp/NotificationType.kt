package com.Zaltalin.TgApp

/**
 * The push kinds by code, as NotificationServices.parseNotificationType gives them: a named type
 * gets its fixed code (normal 2, messageChat 3, ... workoutIntegrationReceived 10) and a number is
 * read as an index into values(). 0 is no known kind. The general kinds (normal, videoChat, achievement,
 * access, questionnaire, waitQueueBooking, scheduleCancelled: 2, 4-9) share one branch; which name is
 * which of those codes is not known.
 */
object NotificationType {
    const val SHOW_MESSAGE = 2
    const val MESSAGE_BUILD = 3
    const val MESSAGE_POST_ACTIVITY = 10
    const val MESSAGE_URL = 4
    const val MESSAGE_URL_TDE = 5
    const val MESSAGE_MOODLE = 6
    const val MESSAGE_DESTINY_ACTIVITY = 7
    const val MESSAGE_NEWS = 8
    const val MESSAGE_REMINDER = 9

    /** Every code in order (R8's unboxed enum: the entry at index i has code i + 1, so "1" is normal's 2). */
    fun values(): IntArray = IntArray(MESSAGE_POST_ACTIVITY) { it + 1 }
}
