package listeners

import app.messaging.MessageListener

/**
 * The week selector reports each selected day to a MessageListener, as "yyyy-MM-dd".
 */
typealias CalendarWeekSelectorListener = MessageListener
