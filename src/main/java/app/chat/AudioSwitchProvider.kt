/*
 * Factory function that builds an AudioSwitch from the call host's context, with speakerphone as
 * the preferred output device.
 */
package app.chat

import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch

class AudioSwitchProvider(
    val host: CallHost
) : () -> AudioSwitch {
    override fun invoke(): AudioSwitch =
        AudioSwitch(
            host.context,
            true,
            preferredDeviceList = listOf(AudioDevice.Speakerphone::class.java)
        )
}
