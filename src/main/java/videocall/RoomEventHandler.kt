package videocall

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.repository.VideoCallRepository
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The skip button of the call card on the chat list (app.tasks.TaskRunnable case 9): the call [room]
 * is declined and the card goes, as the conversation's card does (ConversationFragment.endVideoChat).
 * Missing from the sources; written from that caller.
 */
class RoomEventHandler(
    private val fragment: MyChatFragment,
    private val room: RoomActive
) : (String) -> Unit {

    override fun invoke(idRoom: String) {
        fragment.lifecycleScope.launch {
            val repository = KoinJavaComponent.get<VideoCallRepository>(VideoCallRepository::class.java)
            withContext(Dispatchers.IO) { repository.cancelRoomActive(room.idRoom) }
            fragment.binding.cardView.visibility = View.GONE
        }
    }
}
