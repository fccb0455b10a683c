/*
 * Renders each remote participant's first video track into a row's video view, or shows a card
 * instead while that track is unsubscribed. Each holder remembers its bound participant. Binding
 * first detaches the old participant's track from the view, and recycling detaches it too, so a
 * video view is fed only by the track it currently displays.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.videocall.VideoParticipantBinding
import com.twilio.video.RemoteParticipant

class VideoParticipantsAdapter(
    listParticipantsInit: List<RemoteParticipant>,
    private val width: Int,
    private val height: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val participants = ArrayList<RemoteParticipant>()

    init {
        participants.addAll(listParticipantsInit)
    }

    override fun getItemCount(): Int {
        return participants.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoParticipantViewHolder(
            VideoParticipantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                tintColor = width
                textColor = height
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as VideoParticipantViewHolder) {
            // Detach before reassigning; without this step a reused view would keep getting frames
            // from the participant it showed before.
            participant?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack?.removeSink(binding.videoView)
            participant = participants[position]
            // Only the first video track is considered; further tracks are ignored.
            participant!!.remoteVideoTracks.firstOrNull()?.run {
                if (isTrackSubscribed) {
                    binding.cardView.isVisible = false
                    remoteVideoTrack?.addSink(binding.videoView)
                    binding.videoView.isVisible = true
                } else {
                    binding.videoView.isGone = true
                    binding.cardView.isVisible = true
                }
            }
        }
    }

    /**
     * Releases the sink when the row is recycled. The participant reference stays set, so the next
     * bind repeats the removal.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with(holder as VideoParticipantViewHolder) {
            participant?.let { participantIt ->
                participantIt.remoteVideoTracks?.let {
                    it.firstOrNull()?.run {
                        remoteVideoTrack?.removeSink(binding.videoView)
                    }
                }
            }
        }
    }
}
