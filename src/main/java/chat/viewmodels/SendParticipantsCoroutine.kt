/*
 * Recomputes the group call's layout from the number of remote participants and publishes each
 * result through the view model's LiveData fields on the IO dispatcher. The steps run in a fixed
 * order with 200 ms pauses between them: layout change, local video track, dominant speaker
 * (single-speaker layout only), then the participant list. It reads and updates currentLayout,
 * dominantSpeaker and shownParticipants, so each run compares against the previous run's results.
 * Any exception is logged and swallowed, leaving the later steps unposted.
 */
package chat.viewmodels

import android.util.Log
import videocall.VideoCallGroupManager.SpeakerEvent as ParticipantEvent
import chat.viewmodels.VideoCallGroupViewModel.ParticipantLayout
import chat.viewmodels.VideoCallGroupViewModel.ParticipantLayoutChange
import chat.viewmodels.VideoCallGroupViewModel.ParticipantState
import chat.viewmodels.VideoCallGroupViewModel.TrackEvent as LocalTrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun VideoCallGroupViewModel.sendParticipants() {
    withContext(Dispatchers.IO) {
        try {
            // Counts 2 and 3 select the grids of three and four. Counts 0, 1, and 4 or more fall
            // to TWO_OR_MORE_THAN_FOUR.
            val newLayout = when {
                remoteParticipants.size == 2 -> ParticipantLayout.GRID_OF_THREE_PARTICIPANT
                remoteParticipants.size == 3 -> ParticipantLayout.GRID_OF_FOUR_PARTICIPANT
                else -> ParticipantLayout.TWO_OR_MORE_THAN_FOUR
            }
            if (newLayout != currentLayout) {
                if (currentLayout == newLayout) {
                    dominantSpeaker?.let { speaker ->
                        participantEvent.postValue(ParticipantEvent.ParticipantDisconnected(speaker))
                    }
                }
                // Posted with the old and new layout only when the layout changes, then recorded
                // so the next run compares against it.
                participantLayoutChange.postValue(
                    ParticipantLayoutChange(currentLayout, newLayout)
                )
                currentLayout = newLayout
            }
            delay(200)

            localVideoTrack?.let { video ->
                localTrackEvent.postValue(LocalTrackEvent(currentLayout, video))
            }
            delay(200)

            if (newLayout == ParticipantLayout.TWO_OR_MORE_THAN_FOUR) {
                // let also runs on null, so with no remote participants the dominant speaker
                // becomes null. The event carries both the previous and the new speaker.
                remoteParticipants.firstOrNull().let { dominant ->
                    participantEvent.postValue(
                        ParticipantEvent.DominantSpeakerChanged(
                            currentLayout,
                            dominantSpeaker,
                            dominant
                        )
                    )
                    dominantSpeaker = dominant
                }
            }

            // The old shown list is copied before shownParticipants is cleared, so the posted
            // state carries both lists. Example: with five remote participants, the first becomes
            // dominant and the other four form the new list.
            shownParticipants.toList()
                .also { list ->
                    // In the single-speaker layout the first participant is shown apart from the rest
                    val newParticipants =
                        remoteParticipants.toList().let { participants ->
                            if (newLayout == ParticipantLayout.TWO_OR_MORE_THAN_FOUR) {
                                participants.drop(1)
                            } else participants
                        }
                    participantState.postValue(
                        ParticipantState.Participants(
                            currentLayout,
                            list,
                            newParticipants
                        )
                    )
                    shownParticipants.clear()
                    shownParticipants.addAll(newParticipants)
                }
        } catch (ex: Exception) {
            Log.d("EXCEPTION", ex.message ?: "")
        }
    }
}
