/*
 * Holds a video-participant row binding plus the participant it was last bound to, so the adapter
 * can later detach that participant's track.
 */
package app.chat.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.videocall.VideoParticipantBinding
import com.twilio.video.RemoteParticipant

class VideoParticipantViewHolder(
    val binding: VideoParticipantBinding,
) : RecyclerView.ViewHolder(binding.root) {
    var participant: RemoteParticipant? = null
}
