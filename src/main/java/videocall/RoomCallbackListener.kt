package videocall

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.repository.VideoCallRepository
import app.result.Result
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The accept button of the call card on the chat list (app.tasks.TaskRunnable case 9): the call
 * [room] waiting for the member is accepted, the card goes and the call screen opens with the room's
 * token, as the conversation's card does (ConversationFragment.initializeVideoChat). Missing from the
 * sources; written from that caller.
 */
class RoomCallbackListener(
    private val fragment: MyChatFragment,
    private val room: RoomActive
) : (String) -> Unit {

    override fun invoke(idRoom: String) {
        fragment.lifecycleScope.launch {
            val repository = KoinJavaComponent.get<VideoCallRepository>(VideoCallRepository::class.java)
            val result = withContext(Dispatchers.IO) { repository.acceptVideoCall(idRoom) }
            fragment.binding.cardView.visibility = View.GONE
            if (result is Result.Success) {
                // the room is no longer waiting once the member is in it
                withContext(Dispatchers.IO) { repository.cancelRoomActive(room.idRoom) }
                fragment.startActivity(
                    Intent(fragment.requireContext(), VideoCallActivity::class.java)
                        .putExtra("isOneToOne", true)
                        .putExtra("roomId", idRoom)
                        .putExtra("roomToken", result.data)
                )
            }
        }
    }
}
