/*
 * Launches ScheduledVideoCallActivity with a BookingAction whose start time is a chosen number of
 * minutes ahead, against a BackendStandIn with booking 77 registered for the signed-in member.
 * That offset decides what the one button does. At 120 minutes it reads as cancel and the backend
 * records a cancellation. At 5 minutes it reads as access, the backend records an access request,
 * and a VideoCallActivity intent is started. Clicks happen inside onActivity, and the network
 * results are awaited afterwards with until, which idles the main looper for up to five seconds.
 */
package com.zalnerix.chat.ui.fragments

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.twilio.conversations.ConversationsService
import com.zalnerix.chat.ui.activities.ScheduledVideoCallActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A booked video call (scheduled): ScheduledVideoCallActivity opened with the booking under
 * "bookingAction" (as the diary's booking action hands it on) shows the call's detail; more than
 * ten minutes before it the button cancels the booking at the stand-in, within ten minutes it asks
 * for the call's access instead and joins the call with it.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledVideoCallFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        // The booked id 77 is the idStaffAssignTask that open() puts in the BookingAction, so both
        // the cancel and the access calls hit this booking.
        backend.videoCalls.book(MEMBER, 77)
    }

    @After
    fun tearDown() {
        // The Koin context is global, so it is stopped after each test.
        stopKoin()
        backend.stop()
    }

    /**
     * Idles the main looper until the condition holds or five seconds of wall time pass, then
     * asserts it once more.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    /** The booked call 77, starting [minutes] minutes from now (an API date-time, UTC). */
    private fun open(minutes: Int): ActivityScenario<ScheduledVideoCallActivity> {
        // The time is formatted in UTC with a literal Z, so the screen reads the same instant
        // whatever the device zone is. For example, minutes = 5 at 12:00:00 UTC gives
        // "…T12:05:00Z". 60_000L makes the product a Long before it is added to the millisecond
        // clock.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + minutes * 60_000L))
        val booking = BookingAction(
            idStaffAssignTask = 77, nameAction = "Nutrition follow-up", description = "Bring your diary",
            staff = "Ana Coach", date = date, duration = 30
        )
        // The booking is handed over as the "bookingAction" extra in a bundle.
        return ActivityScenario.launch(
            Intent(context, ScheduledVideoCallActivity::class.java).putExtras(bundleOf("bookingAction" to booking))
        )
    }

    @Test
    fun showsTheBookedCallAndCancelsIt() {
        // 120 minutes is well outside the ten-minute window, so the button should offer
        // cancellation.
        open(120).use { scenario ->
            scenario.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                assertEquals("Bring your diary", activity.requireViewById<TextView>(R.id.tv_scheduled_videocall_description).text.toString())
                assertEquals("Ana Coach", activity.requireViewById<TextView>(R.id.tv_scheduled_videocall_staff_name).text.toString())
                val button = activity.requireViewById<Button>(R.id.btn_cancel_scheduled_videocall_reserved)
                // The expected label is read from resources, so the check follows the string
                // resource, not a literal.
                assertEquals(context.getString(R.string.txt_btn_cancel_reservation), button.text.toString())
                button.performClick()
            }
            until { 77 in backend.videoCalls.cancelled }
            // Cancelling must not also request access to the call.
            assertTrue(backend.videoCalls.accessed.isEmpty())
        }
    }

    @Test
    fun withinTenMinutesTheButtonJoinsInsteadOfCancelling() {
        // 5 minutes is inside the ten-minute window, so the same button should offer access.
        open(5).use { scenario ->
            scenario.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                val button = activity.requireViewById<Button>(R.id.btn_cancel_scheduled_videocall_reserved)
                assertEquals(context.getString(R.string.btn_txt_videocall_access), button.text.toString())
                button.performClick()
            }
            until { 77 in backend.videoCalls.accessed }
            // Requesting access must not cancel the booking.
            assertTrue(backend.videoCalls.cancelled.isEmpty())
            // the access given opens the call (CallbackDispatcher case 4) in the stand-in's room, with its token
            val app = shadowOf(context as Application)
            var started: Intent? = null
            // The first intent recorded after the click is the one checked; `started ?: …` stops
            // polling once one is found.
            until { started = started ?: app.nextStartedActivity; started != null }
            assertEquals(VideoCallActivity::class.java.name, started!!.component?.className)
            // The backend names the room after the booking, so booking 77 gives "scheduled-77".
            assertEquals("scheduled-77", started!!.getStringExtra("roomId"))
            // Decoding the token's identity shows that the access was issued for the signed-in
            // member.
            assertEquals(MEMBER, ConversationsService.identityOf(started!!.getStringExtra("roomToken")!!))
        }
    }
}
