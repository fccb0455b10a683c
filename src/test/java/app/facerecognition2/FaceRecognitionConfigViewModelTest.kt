/*
 * Tests FaceRecognitionConfigViewModel.uploadPhoto against BackendStandIn. A photo is written to
 * the app's cache dir and its file Uri is handed to the view model. The upload helper then
 * advances the main looper until isLoading reads false and reports whether the success callback
 * ran. The tests check the bytes the backend stored and the settings' photo address after the
 * upload, and that a null Uri stores nothing.
 */
package app.facerecognition2

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.facialIdPhoto
import testing.signedInMember

/** Configuring the facial ID sends the edited photo to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FaceRecognitionConfigViewModelTest {

    /**
     * Assigned in setUp from signedInMember(), which returns the backend that tearDown stops.
     */
    private lateinit var backend: BackendStandIn
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = signedInMember()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Gets a new view model for each call. It advances the main looper by 50 ms per round, for up
     * to 200 rounds, until isLoading reads false; a null value counts as still loading. It returns
     * whether the success callback ran and throws AssertionError if loading never ends.
     */
    private fun upload(uri: Uri?): Boolean {
        val viewModel = GlobalContext.get().get<FaceRecognitionConfigViewModel>()
        var stored = false
        viewModel.uploadPhoto(uri, context) { stored = true }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (viewModel.isLoading.value == false) return stored
            Thread.sleep(25)
        }
        throw AssertionError("the upload did not finish")
    }

    @Test
    fun theEditedPhotoBecomesTheFacialId() {
        val photo = byteArrayOf(1, 2, 3, 4, 5)
        // The file must exist before the upload, because the Uri below points at this path.
        File(context.cacheDir, "edited_face.jpg").writeBytes(photo)

        assertEquals(true, upload(Uri.fromFile(File(context.cacheDir, "edited_face.jpg"))))

        // The backend keeps exactly the bytes written to the file.
        assertArrayEquals(photo, backend.facialIdPhoto("member@gym.example"))
        // the settings fetched again after the upload keep the photo's address, which the facial ID screen shows
        val stored = GlobalContext.get().get<app.repository.SettingsRepository>().getSettings().urlFacialRecognition
        // The address read through SettingsRepository matches the one the backend holds in the
        // member's settings.
        assertEquals(backend.members.getValue("member@gym.example").settings.urlFacialRecognition, stored)
        assertNotNull(stored)
    }

    @Test
    fun noPhotoSendsNothing() {
        // With no Uri, loading still ends, so the helper returns false instead of throwing, and
        // the callback never runs.
        assertFalse(upload(null))
        assertNull(backend.facialIdPhoto("member@gym.example"))
    }
}
