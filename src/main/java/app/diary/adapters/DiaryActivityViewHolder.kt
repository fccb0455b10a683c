package app.diary.adapters

import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

/**
 * A booked activity's row in the legacy diary's list (written from its users, listeners2 dispatchers:
 * a tap opens the activity's booking, or the induction task's, from [navController]).
 */
class DiaryActivityViewHolder(
    itemView: View,
    @JvmField val navController: NavController
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /** The row's view type in the diary's activity list. */
        const val VIEW_TYPE: Int = 0
    }
}
