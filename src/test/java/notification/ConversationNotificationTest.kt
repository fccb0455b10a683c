/*
 * Builds a ConversationNotification whose two trailing arguments are null and inspects the
 * platform Notification it returns.
 */
package notification

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationNotificationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    /** Without the staff category there is no conversation to open: no text, no tap action. */
    @Test
    fun withoutCategory() {
        // The builder gets an intent for MainActivity and false as its last argument.
        val notification = ConversationNotification("Coach Ana", "See you at 6", "CH123", null, null)
            .buildNotification(context, Intent(context, MainActivity::class.java), false)

        // The title is read through NotificationCompat's title extra key, which holds null when no
        // title was set.
        assertNull(notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE))
        assertNull(notification.contentIntent)
    }
}
