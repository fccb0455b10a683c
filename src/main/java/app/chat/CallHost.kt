package app.chat

import android.content.Context
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack

/**
 * The call screens' host of the tracks: what AudioSwitchProvider and ConnectOptionsConfigurer read.
 * Missing from the sources; written from their calls. videocall.VideoCallManager is one.
 */
interface CallHost {
    val context: Context
    val audioTrack: LocalAudioTrack?
    val videoTrack: LocalVideoTrack?
}
