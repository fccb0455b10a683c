package chat.viewmodels

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import app.gym.ChatMessageType
import com.twilio.conversations.ConversationsService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * A file attached in a conversation (J23): the conversation's chat view model (as Koin gives it to
 * the conversation screen) reads the picked file's name and size; one of up to 5 MB is accepted and
 * goes to the conversation as a media message once the chat connects, a larger one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewFileTaskTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        backend.chat.addProfessionalCategory(3, "Trainers")
        backend.chat.openConversation("CH-1", MEMBER, "coach@gym.example", 3)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        ConversationsService.clear()
    }

    /** A document the member picked: its name and size as the documents provider answers them. */
    private fun picked(name: String, size: Long): Uri {
        val uri = Uri.parse("content://picker.documents/$name")
        val cursor = RoboCursor()
        cursor.setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
        cursor.setResults(arrayOf(arrayOf<Any>(name, size)))
        shadowOf(context.contentResolver).setCursor(uri, cursor)
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArray(size.toInt()).inputStream())
        return uri
    }

    private fun chat(): ChatViewModel = GlobalContext.get().get { parametersOf("CH-1") }

    @Test
    fun aFileUpTo5MbIsSentToTheConversationWhenTheChatConnects() {
        val chat = chat()
        runBlocking { chat.previewFile(picked("plan.pdf", 2_048), context.contentResolver) }
        assertEquals(Pair(ChatMessageType.FILE_SUCCESS, "plan.pdf"), chat.errorLiveData.value)

        chat.connect()
        val deadline = System.currentTimeMillis() + 5_000
        while (ConversationsService.messages("CH-1").isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
        }
        val media = ConversationsService.messages("CH-1").single().attachedMedia.single()
        assertEquals("plan.pdf", media.filename)
        assertEquals(2_048L, media.size)
    }

    @Test
    fun aFileOver5MbIsRefused() {
        val chat = chat()
        runBlocking { chat.previewFile(picked("video.mp4", 6L * 1024 * 1024), context.contentResolver) }
        assertEquals(Pair(ChatMessageType.FILE_SIZE_NOT_SUPPORTED, null), chat.errorLiveData.value)
        assertTrue(ConversationsService.messages("CH-1").isEmpty())
    }
}
