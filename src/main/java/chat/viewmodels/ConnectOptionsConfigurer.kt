/*
 * Fills a Twilio ConnectOptions.Builder for a group call with the view model's local audio and
 * video tracks. It turns on dominant-speaker detection and automatic subscription, and prefers the
 * Opus and VP8 codecs.
 */
package chat.viewmodels

import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.OpusCodec
import com.twilio.video.Vp8Codec

internal class ConnectOptionsConfigurer(
    private val viewModel: VideoCallGroupViewModel
) : (ConnectOptions.Builder) -> Unit {
    override fun invoke(connectOptionsBuilder: ConnectOptions.Builder) {
        // Each setter returns the builder, so the whole chain configures the same instance.
        connectOptionsBuilder
            .audioTracks(listOf(viewModel.localAudioTrack))
            .videoTracks(listOf(viewModel.localVideoTrack))
            .enableDominantSpeaker(true)
            .preferAudioCodecs(listOf(OpusCodec()))
            .preferVideoCodecs(listOf(Vp8Codec()))
            .encodingParameters(EncodingParameters(0, 0))
            .enableAutomaticSubscription(true)
    }
}
