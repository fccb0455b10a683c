/*
 * Applies the host's local audio and video tracks, Opus and VP8 codec preferences, encoding
 * parameters and automatic track subscription to a Twilio Video connect builder.
 */
package app.chat

import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.OpusCodec
import com.twilio.video.Vp8Codec

class ConnectOptionsConfigurer(
    val host: CallHost
) : (ConnectOptions.Builder) -> Unit {
    override fun invoke(builder: ConnectOptions.Builder) {
        builder.audioTracks(listOf(host.audioTrack))
        builder.videoTracks(listOf(host.videoTrack))
        builder.preferAudioCodecs(listOf(OpusCodec()))
        builder.preferVideoCodecs(listOf(Vp8Codec()))
        builder.encodingParameters(EncodingParameters(0, 0))
        builder.enableAutomaticSubscription(true)
    }
}
