package chat.viewmodels

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.repository.VideoCallRepository
import app.result.Result
import com.twilio.video.TwilioException
import com.twilio.video.VideoService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember
import videocall.VideoCallGroupManager.SpeakerEvent

/**
 * A group video call through the view model App's Koin builds: the member joins the room the
 * call's token names (backend and video service stand-ins) and sees the other participants and who
 * speaks as they join, speak and leave; a call without a valid token fails with an error.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallGroupViewModelTest {

    private val backend = BackendStandIn()
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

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

    @Test
    fun theMemberSeesWhoIsInTheCallAndWhoSpeaks() {
        backend.videoCalls.call(MEMBER, "RM-G", "Ana Coach", participants = listOf("coach.ana", "coach.ben"))
        val token = runBlocking { GlobalContext.get().get<VideoCallRepository>().acceptVideoCall("RM-G") }
        val call = GlobalContext.get().get<VideoCallGroupViewModel>()
        val events = mutableListOf<SpeakerEvent>()
        call.remoteTracks.observeForever { events.add(it) }

        call.connect(context, (token as Result.Success).data)
        idle()
        fun inCall() = call.participants.value!!.map { it.identity }
        assertEquals(listOf("coach.ana", "coach.ben"), inCall())
        // the member's microphone and camera are published in the room (ConnectOptionsConfigurer)
        val member = VideoService.connected.single().localParticipant!!
        assertEquals(listOf(call.localAudioTrack), member.localAudioTracks)
        assertEquals(listOf(call.localVideoTrack), member.localVideoTracks)

        VideoService.speak("RM-G", "coach.ana")
        VideoService.speak("RM-G", "coach.ben")
        VideoService.join("RM-G", "coach.eva")
        idle()
        val (ana, ben) = call.participants.value!!
        assertEquals(listOf(SpeakerEvent.DominantSpeakerChanged(null, ana), SpeakerEvent.DominantSpeakerChanged(ana, ben)), events)
        assertEquals(listOf("coach.ana", "coach.ben", "coach.eva"), inCall())

        // the speaker leaves: its video goes; someone else leaving changes only the list
        VideoService.leave("RM-G", "coach.ben")
        VideoService.leave("RM-G", "coach.eva")
        idle()
        assertEquals(SpeakerEvent.ParticipantDisconnected(ben), events.last())
        assertEquals(3, events.size)
        assertEquals(listOf("coach.ana"), inCall())

        // after leaving the call nothing more reaches the member
        call.release()
        VideoService.join("RM-G", "coach.leo")
        idle()
        assertEquals(listOf("coach.ana"), inCall())
        assertNull(call.errors.value)
    }

    @Test
    fun aCallWithoutAValidTokenFails() {
        val call = GlobalContext.get().get<VideoCallGroupViewModel>()
        call.connect(context, "")
        idle()
        assertEquals(TwilioException.ACCESS_TOKEN_INVALID, call.errors.value!!.code)
        assertNull(call.participants.value)
    }
}
