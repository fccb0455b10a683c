/*
 * Runs EditImageActivity under Robolectric with the intent that EditImageContract builds for a
 * four-byte file in the cache directory. Instead of letting the cropper run, each test calls the
 * activity's crop-complete callback itself. For the profile type, the cropped file is uploaded to
 * the BackendStandIn and the result carries the new avatar's URL. For the custom type, the crop's
 * URI comes back with no upload. A crop error, or an upload with an expired access token, is
 * checked for what it leaves behind.
 */
package com.zalnerix.commonfunctions.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.imagepicker.EditImageContract
import app.imagepicker.EditImageObject
import app.imagepicker.ImagePicker
import app.prefs.LoginPreferences
import com.canhub.cropper.CropImageView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import stubs.backend.ProfileBackend
import testing.signIn

/** The member crops a new profile photo; it is uploaded and becomes the avatar. */
@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {

    /**
     * Set in setUp from start(), which returns the started backend.
     */
    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signIn(backend, context)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun open(type: Int): Pair<EditImageActivity, Uri> {
        // Four known bytes, so the upload can be compared exactly against their Base64 form.
        val photo = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val uri = Uri.fromFile(photo)
        // the intent the profile screen's EditImageContract starts the editor with
        val intent = EditImageContract().createIntent(context, EditImageObject(uri, type))
        return Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get() to uri
    }

    private fun crop(activity: EditImageActivity, uri: Uri?, error: Exception? = null) {
        val view = activity.findViewById<CropImageView>(com.proyecto.elcomplex.tgcustom.R.id.crop_image_view)
        // Calls the activity's callback directly with a result that carries the given uri and
        // error, without running the crop view.
        activity.onCropImageComplete(view!!, CropImageView.CropResult(null, uri, null, uri, error, FloatArray(8), null, null, 0, 1))
        // Gives the activity up to 50 rounds of idling and 50 ms sleeps, about 2.5 s, to finish,
        // since the upload runs off the main thread. It returns early once the activity is
        // finishing; the signed-out test runs the full loop.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return
            Thread.sleep(50)
        }
    }

    @Test
    fun profilePhotoIsUploadedAndBecomesTheAvatar() {
        val (activity, uri) = open(ImagePicker.ACTION_IMAGE_PROFILE)
        crop(activity, uri)

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The backend keeps the uploaded avatar path under the signed-in account's key.
        val avatar = backend.profile.avatars["member@gym.example"]!!
        // what the profile screen gets back through the contract: the new avatar's URL
        assertEquals(backend.url + avatar, EditImageContract().parseResult(result.resultCode, result.resultIntent).toString())
        // The stored image is the file's bytes encoded with NO_WRAP, so the crop is uploaded
        // unchanged.
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3, 4), Base64.NO_WRAP), backend.profile.images[avatar])
        assertTrue(avatar.startsWith(ProfileBackend.IMAGE_FOLDER))
    }

    @Test
    fun otherPhotosReturnTheCropWithoutUpload() {
        val (activity, uri) = open(ImagePicker.ACTION_IMAGE_CUSTOM)
        crop(activity, uri)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Without an upload, the result's data is the crop's own URI.
        assertEquals(uri, shadowOf(activity).resultIntent.data)
        assertTrue(backend.profile.images.isEmpty())
    }

    @Test
    fun failedCropCancels() {
        val (activity, uri) = open(ImagePicker.ACTION_IMAGE_PROFILE)
        // A crop error cancels the editor before any upload takes place.
        crop(activity, uri, error = RuntimeException("out of memory"))

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(backend.profile.avatars.isEmpty())
    }

    @Test
    fun signedOutUploadLeavesTheEditorOpen() {
        // The access token is replaced before the editor opens, so the upload it starts is made
        // with that token.
        LoginPreferences(context).saveAccessToken("expired")
        val (activity, uri) = open(ImagePicker.ACTION_IMAGE_PROFILE)
        crop(activity, uri)

        // The failed upload leaves the activity running with no result, even after crop() waits
        // its full time.
        assertFalse(activity.isFinishing)
        assertTrue(backend.profile.avatars.isEmpty())
    }
}
