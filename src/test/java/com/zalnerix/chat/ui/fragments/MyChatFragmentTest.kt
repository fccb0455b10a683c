package com.zalnerix.chat.ui.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.activities.VideoCallActivity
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
import testing.MEMBER
import testing.signInMember
import java.util.concurrent.TimeUnit

/**
 * The one-to-one call card of the chat list: a professional's call polled by MyChatFragment
 * (LegacyTimerGetVideoCallViewModel) shows as the call card (callbacks3 CallbackDispatcher case 8,
 * TaskRunnable 9) with the caller's name; accepting it opens the call screen with the room's token.
 */
@RunWith(RobolectricTestRunner::class)
class MyChatFragmentTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Runs the main looper until [condition], moving its clock [stepMs] a turn: the card waits 500 ms,
     * the accept only for the network. Each turn takes microseconds, so a clock moved at every turn
     * would fire the chat's 10-second poll thousands of times a second and queue the accept behind them.
     */
    private fun until(stepMs: Long = 0, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
        assertTrue("condition not met", condition())
    }

    @Test
    fun aCallShowsAsTheCardAndAcceptingItOpensTheCall() {
        backend.videoCalls.call(MEMBER, "RM-1", "Ana Coach")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        Navigation.setViewNavController(content, NavController(activity))
        val screen = MyChatFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        until(100) { screen.binding.cardView.visibility == View.VISIBLE }
        assertEquals("Ana Coach", screen.binding.videoCallComponent.findViewById<TextView>(R.id.tv_videocall_user_name)!!.text.toString())

        screen.binding.videoCallComponent.findViewById<View>(R.id.btn_videocall_accept)!!.performClick()
        val app = shadowOf(activity.application)
        var started: Intent? = null
        until {
            started = generateSequence { app.nextStartedActivity }.firstOrNull {
                it.component?.className == VideoCallActivity::class.java.name
            } ?: started
            started != null
        }
        assertEquals("RM-1", started!!.getStringExtra("roomId"))
        assertTrue("RM-1" in backend.videoCalls.started)
    }
}
