package com.zalnerix.profile.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.profile.ui.fragments.AppFitFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.signInMember

/** J21: the Google Fit permission screen; the member's answer goes back to the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class AppFitSyncActivityTest {

    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun open(): Pair<AppFitSyncActivity, AppFitFragment> {
        val activity = Robolectric.buildActivity(AppFitSyncActivity::class.java, Intent(context, AppFitSyncActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.findViewById<FragmentContainerView>(R.id.dialog_app_fit_sync)!!.getFragment<AppFitFragment>()
        return activity to fragment
    }

    @Test
    fun googleGrantingAccessReturnsTheSyncFlag() {
        val (activity, fragment) = open()
        assertEquals(context.getString(R.string.txt_app_fit_header_subtitle, "Google Fit"),
            fragment.requireView().findViewById<TextView>(R.id.header_subtitle_double_text)!!.text.toString())
        assertEquals(context.getString(R.string.txt_app_fit_1),
            fragment.requireView().findViewById<TextView>(R.id.txt_goo_commentary)!!.text.toString())

        // Google's answer to the access request (RC_SIGN_IN) after the member accepted it.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(12124, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("IS_GOOGLE_FIT_SYNC", false))
    }

    @Test
    fun skippingClosesWithoutTheSyncFlag() {
        val (activity, fragment) = open()
        fragment.requireView().findViewById<TextView>(R.id.btn_skip)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
