package app.ui.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A professional's row whose button opens the chat with them: ClickDispatcher case 0 hands the row's
 * professional (its idUser and idCenter) to [viewModel]. Missing from the sources; written from that
 * case. The new chat's rows (DelegateViewHolder, the holder ProfessionalsForNewChatAdapter gives the
 * dispatcher) are ones.
 */
abstract class ProfileClickLambda(itemView: View, @JvmField val viewModel: ProfileOpener) :
    RecyclerView.ViewHolder(itemView) {

    /** Opens the chat with the professional [userId] of the centre [centerId]. */
    fun interface ProfileOpener {
        fun openProfile(userId: Int, centerId: Int)
    }
}
