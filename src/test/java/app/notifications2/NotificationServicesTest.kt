/*
 * Checks NotificationServices.parseNotificationType: a known name, or an index given as a string,
 * maps to a NotificationType, while an unknown name, the strings 15 and 99, and null all give 0.
 */
package app.notifications2

import com.Zaltalin.TgApp.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationServicesTest {

    @Test
    fun namedTypesGetTheirCodeNumbersAreIndexesAndAnythingElseIsZero() {
        assertEquals(NotificationType.MESSAGE_BUILD, NotificationServices.parseNotificationType("messageChat"))
        assertEquals(NotificationType.MESSAGE_POST_ACTIVITY, NotificationServices.parseNotificationType("workoutIntegrationReceived"))
        // Digit strings are read as indexes: 1 and 9 give types, and 9 gives the same type as the
        // name workoutIntegrationReceived.
        assertEquals(NotificationType.SHOW_MESSAGE, NotificationServices.parseNotificationType("1"))
        assertEquals(NotificationType.MESSAGE_POST_ACTIVITY, NotificationServices.parseNotificationType("9"))
        assertEquals(0, NotificationServices.parseNotificationType("15"))
        assertEquals(0, NotificationServices.parseNotificationType("Normal"))
        assertEquals(0, NotificationServices.parseNotificationType("99"))
        assertEquals(0, NotificationServices.parseNotificationType(null))
    }
}
