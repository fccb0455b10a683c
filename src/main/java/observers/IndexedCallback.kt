package observers

import android.view.View
import androidx.lifecycle.Observer
import com.twilio.video.RemoteParticipant
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment

/**
 * An observer chosen by [kind] with its [target]. Missing from the sources; written from its one
 * caller, the group call screen (VideoCallGroupFragment's participantsObserver, kind 8): while nobody
 * else is in the call the screen shows that it waits for them.
 */
class IndexedCallback(val kind: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as VideoCallGroupFragment
        val participants = value as List<*>? ?: return
        fragment.binding.waitingFrame.visibility =
            if (participants.filterIsInstance<RemoteParticipant>().isEmpty()) View.VISIBLE else View.GONE
    }
}
