package com.zalnerix.profile.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ConfirmationDialog
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.ProfileCustomization
import com.zalnerix.common.entities.api.customapp.Section
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.profile.ui.fragments.AppFitFragment
import customapp.CustomAppRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/** The Google Fit permission screen; the member's answer goes back to the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class AppFitSyncActivityTest {

    private lateinit var backend: BackendStandIn
    /**
     * Read from ApplicationProvider on each use, which under Robolectric is the test application;
     * it builds the launch intents and resolves the expected strings.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears Koin's global context, so the next test's application start can set it up again
        // instead of failing on one already running.
        stopKoin()
    }

    /**
     * Builds the activity from an explicit intent and takes it through create, start and resume
     * with setup(). It then pulls the AppFitFragment out of the dialog_app_fit_sync container; the
     * !! fails the test at once if that container is missing.
     */
    private fun open(): Pair<AppFitSyncActivity, AppFitFragment> {
        val activity = Robolectric.buildActivity(AppFitSyncActivity::class.java, Intent(context, AppFitSyncActivity::class.java))
            .setup().get()
        // Lets fragment transactions and other posted main-thread work finish, so the container
        // already holds its fragment when it is read.
        ShadowLooper.idleMainLooper()
        val fragment = activity.findViewById<FragmentContainerView>(R.id.dialog_app_fit_sync)!!.getFragment<AppFitFragment>()
        return activity to fragment
    }

    @Test
    fun googleGrantingAccessReturnsTheSyncFlag() {
        val (activity, fragment) = open()
        // The subtitle must be the formatted string with "Google Fit" filled in, and the
        // commentary the default txt_app_fit_1 text.
        assertEquals(context.getString(R.string.txt_app_fit_header_subtitle, "Google Fit"),
            fragment.requireView().findViewById<TextView>(R.id.header_subtitle_double_text)!!.text.toString())
        assertEquals(context.getString(R.string.txt_app_fit_1),
            fragment.requireView().findViewById<TextView>(R.id.txt_goo_commentary)!!.text.toString())

        // Google's answer to the access request (RC_SIGN_IN) after the member accepted it.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(12124, Activity.RESULT_OK, null)
        // The fragment's handling of the result may post work, so the looper is drained before
        // checking how the activity finished.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("IS_GOOGLE_FIT_SYNC", false))
    }

    @Test
    fun skippingClosesWithoutTheSyncFlag() {
        val (activity, fragment) = open()
        // Skip is reached through the fragment's view, as a member would tap it.
        fragment.requireView().findViewById<TextView>(R.id.btn_skip)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        // RESULT_CANCELED is also the result an Activity reports when setResult was never called,
        // so this checks only that no OK result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun askingAgainAfterADenialIsAnsweredWhenGoogleGrantsAccess() {
        val (activity, fragment) = open()
        // The positive button starts the runtime permission request, which the activity's shadow
        // records for the next step.
        fragment.requireView().findViewById<View>(R.id.btn_app_fit_response_positive)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The member denies activity recognition once (the system may still ask), and accepts the dialog's offer to ask again.
        val request = shadowOf(activity).lastRequestedPermission
        // Set before the result is delivered, so anything the activity checks while handling the
        // denial already sees that the system may still ask.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION, true)
        // One DENIED entry per requested permission, so the result array lines up index by index
        // with the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()
        // single() throws on zero or several ConfirmationDialogs, so the denial must show exactly
        // one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single()
        dialog.binding.coloredText.performClick()
        ShadowLooper.idleMainLooper()
        // Accepting the offer must leave the screen open, since the flow goes on to Google's
        // access screen.
        assertFalse(activity.isFinishing)

        // Google's access screen, opened by that request, answers that the member granted access.
        val google = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()

        // Taken as granted, and the screen closes (the callbacks its host set).
        assertEquals(true, fragment.viewModel.fitObserver.value)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterTheScreenIsRotatedAccessIsAskedFromTheScreenShown() {
        val controller = Robolectric.buildActivity(AppFitSyncActivity::class.java, Intent(context, AppFitSyncActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
        // Destroys the activity and builds a new one, as a rotation does; controller.get()
        // afterwards returns the new instance.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        // Looked up again in the recreated activity, so the tap below asks from the screen now
        // shown and not from the destroyed one.
        val fragment = activity.findViewById<FragmentContainerView>(R.id.dialog_app_fit_sync)!!.getFragment<AppFitFragment>()
        fragment.requireView().findViewById<View>(R.id.btn_app_fit_response_positive)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The member grants the permissions; Google's access screen opens and grants access.
        val request = shadowOf(activity).lastRequestedPermission
        // Every permission granted, which leads to Google's access screen being started for
        // result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
        val google = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("IS_GOOGLE_FIT_SYNC", false))
    }

    @Test
    fun grantingAfterTheTapReturnsTheSyncFlag() {
        val (activity, fragment) = open()
        // No looper idle between the tap and the result: Google's answer is handed straight to the
        // fragment.
        fragment.requireView().findViewById<View>(R.id.btn_app_fit_response_positive)!!.performClick()
        // Google's answer to the access request the tap led to
        @Suppress("DEPRECATION")
        fragment.onActivityResult(12124, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("IS_GOOGLE_FIT_SYNC", false))
    }

    @Test
    fun aCustomProfileWithoutGoogleFitShowsTheDefaultText() {
        // Replaces the custom app in the Koin repository before the screen opens, with a profile
        // whose only section is COOPER_TEST. The fragment building its text afterwards finds no
        // Google Fit section.
        GlobalContext.get().get<CustomAppRepository>().customApp = CustomAppDto(profile = ProfileCustomization(
            "", "p", "a", false, false, "", "Profile", "", listOf(Section(ProfileTabCustomizationType.COOPER_TEST.id, 1, true))))
        val (_, fragment) = open()

        // With that profile, the commentary still falls back to the default txt_app_fit_1.
        assertEquals(context.getString(R.string.txt_app_fit_1),
            fragment.requireView().findViewById<TextView>(R.id.txt_goo_commentary)!!.text.toString())
    }
}
