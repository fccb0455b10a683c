package videoextensions

import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack

/**
 * The participant's camera: the track of its first video publication, null while not subscribed.
 * Missing from the sources; written from its call in the group call's speaker observer
 * (app.callbacks2.CallbackDispatcher case 5).
 */
fun RemoteParticipant.getRemoteVideoTrack(): RemoteVideoTrack? =
    remoteVideoTracks.firstOrNull()?.remoteVideoTrack
