package notification

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConversationNotificationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    /** A chat push: tapping it opens the app on the conversation (push type 2). */
    @Test
    fun chatMessage() {
        val notification = ConversationNotification("Coach Ana", "See you at 6", "CH123", "Trainers", null)
            .buildNotification(context, Intent(context, MainActivity::class.java), false)

        assertEquals("Coach Ana", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("2", opened.getStringExtra("PUSH_TYPE_KEY"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, opened.flags)
        assertEquals("Trainers", (opened.getSerializableExtra("conversation") as ConversationActive).staffCategoryName)
    }

    /** Without the staff category there is no conversation to open: no text, no tap action. */
    @Test
    fun withoutCategory() {
        val notification = ConversationNotification("Coach Ana", "See you at 6", "CH123", null, null)
            .buildNotification(context, Intent(context, MainActivity::class.java), false)

        assertNull(notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE))
        assertNull(notification.contentIntent)
    }
}
