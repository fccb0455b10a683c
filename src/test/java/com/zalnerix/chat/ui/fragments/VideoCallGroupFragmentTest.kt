package com.zalnerix.chat.ui.fragments

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.chat.repository.VideoCallRepository
import app.result.Result
import com.twilio.video.VideoService
import kotlinx.coroutines.runBlocking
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
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * A group video call from its screen: VideoCallGroupFragment joins the room its "videoRoom"
 * token names (video service stand-in); the others' videos are laid out as they join and leave
 * (SendParticipantsCoroutine, FragmentCallback case 5), the member's camera by the layout
 * (ui.callbacks.CallbackDispatcher case 13); the microphone button (ClickDispatcher case 3) mutes the member and the
 * hang-up button (ClickAction case 1) leaves the call.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallGroupFragmentTest {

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
        VideoService.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The view model lays the others out off the main thread, with pauses (SendParticipantsCoroutine): waits for [done]. */
    private fun settle(done: () -> Boolean) {
        repeat(60) { if (done()) return; Thread.sleep(50); idle() }
        assertTrue(done())
    }

    /** The group call's screen on [videoRoom], as its argument names it. */
    private fun open(videoRoom: String): Pair<AppCompatActivity, VideoCallGroupFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = VideoCallGroupFragment().apply { arguments = bundleOf("videoRoom" to videoRoom) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        return activity to screen
    }

    @Test
    fun participantsJoinAndLeaveAndTheMemberMutesAndHangsUp() {
        backend.videoCalls.call(MEMBER, "RM-G", "Ana Coach", participants = listOf("coach.ana", "coach.ben"))
        val token = runBlocking { GlobalContext.get().get<VideoCallRepository>().acceptVideoCall("RM-G") }
        val (activity, screen) = open((token as Result.Success).data)
        val binding = screen.binding
        assertEquals(View.GONE, binding.loadingFrame.visibility)
        val room = VideoService.connected.single()
        fun video(identity: String) = room.remoteParticipants.single { it.identity == identity }.remoteVideoTracks.first().remoteVideoTrack!!
        val camera = room.localParticipant!!.localVideoTracks.single()
        // two others: each in its own view, the member's camera in the grid of three's
        settle { video("coach.ben").sinks.isNotEmpty() && camera.sinks.isNotEmpty() }
        assertEquals(listOf(binding.localThreeVideo), camera.sinks)
        assertEquals(View.GONE, binding.threeContentLayout.visibility)
        assertEquals(listOf(binding.remoteOneVideo), video("coach.ana").sinks)
        assertEquals(listOf(binding.remoteTwoVideo), video("coach.ben").sinks)

        // a third joins: the grid of four, with the third card; then leaves again
        VideoService.join("RM-G", "coach.eva")
        settle { binding.threeContentLayout.visibility == View.VISIBLE && camera.sinks == listOf(binding.localVideo) }
        assertEquals(View.VISIBLE, binding.remoteThreeCard.visibility)
        assertEquals(listOf(binding.remoteThreeVideo), video("coach.eva").sinks)
        VideoService.leave("RM-G", "coach.eva")
        settle { binding.threeContentLayout.visibility == View.GONE }
        assertEquals(View.GONE, binding.remoteThreeCard.visibility)

        binding.muteAudioButton.performClick()
        assertFalse(room.localParticipant!!.localAudioTracks.single().isEnabled)
        binding.hangButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fourOthersOrMoreShowTheFirstBigAndTheRestAsAListAndTheLastOneLeavingEmptiesIt() {
        backend.videoCalls.call(MEMBER, "RM-G", "Ana Coach", participants = listOf("coach.ana", "coach.ben", "coach.eva", "coach.leo"))
        val token = runBlocking { GlobalContext.get().get<VideoCallRepository>().acceptVideoCall("RM-G") }
        val (_, screen) = open((token as Result.Success).data)
        val list = screen.binding.otherParticipantsList
        settle { list.visibility == View.VISIBLE }
        val room = VideoService.connected.single()
        val ana = room.remoteParticipants.first().remoteVideoTracks.first().remoteVideoTrack!!
        assertEquals(listOf(screen.binding.principalVideo), ana.sinks)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf(screen.binding.onlyLocalVideo), room.localParticipant!!.localVideoTracks.single().sinks)
        listOf("coach.ana", "coach.ben", "coach.eva", "coach.leo").forEach { VideoService.leave("RM-G", it) }
        settle { list.visibility == View.GONE }
    }

    @Test
    fun aRoomThatCannotBeJoinedClosesTheScreen() {
        val (activity, _) = open("")
        assertEquals(activity.getString(com.proyecto.elcomplex.tgcustom.R.string.txt_generic_error_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
