package com.Zaltalin.TgApp

/**
 * The push kinds by code, as NotificationServices.parseNotificationType gives them: a named type
 * gets its fixed code (normal 2, messageChat 3, ... workoutIntegrationReceived 10) and a number is
 * read as an index into values(). 0 is no known kind.
 */
object NotificationType {
    const val SHOW_MESSAGE = 2
    const val MESSAGE_BUILD = 3
    const val MESSAGE_POST_ACTIVITY = 10
    const val MESSAGE_URL = 11
    const val MESSAGE_URL_TDE = 12
    const val MESSAGE_MOODLE = 13
    const val MESSAGE_DESTINY_ACTIVITY = 14
    const val MESSAGE_NEWS = 15
    const val MESSAGE_REMINDER = 16

    /** Every code in order; each code stands at its own index. */
    fun values(): IntArray = IntArray(MESSAGE_REMINDER + 1) { it }
}
