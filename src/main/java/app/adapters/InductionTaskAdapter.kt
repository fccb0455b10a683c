/*
 * Lists onboarding tasks as state rows, each bound by an InductionTaskViewHolder built over a
 * MultiLayoutBinding of the item_state_list views. onCreateViewHolder checks every required child
 * before building the binding. onBindViewHolder passes the task, its position and the last index
 * to the holder, then wires the row click. A click hands the task to the NavController extension
 * below, which opens the booking detail for it.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.induction2.ActionShowBookingDetail
import app.ui.binding.MultiLayoutBinding
import app.ui.support.ViewFinder
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType

/**
 * dateFormat and timeZoneData reach the holders unchanged, and accentColor becomes each holder's
 * default tint.
 */
class InductionTaskAdapter(
        private val tasks: Array<OnBoardingTask>,
        private val listener: NavController,
        private val dateFormat: String,
        private val timeZoneData: TimeZoneData,
        @ColorInt private val accentColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_state_list, parent, false)
        // missingId is set to each ID just before it is looked up, so a null lookup leaves it
        // naming the absent view. For example, if the title is found but view_line is not, the
        // message names view_line's resource.
        var missingId = R.id.iv_status_icon_list
        val statusIcon = ViewFinder.findChildView(R.id.iv_status_icon_list, view) as AppCompatImageView?
        if (statusIcon != null) {
            missingId = R.id.linearLayout
            val linearLayout = ViewFinder.findChildView(R.id.linearLayout, view) as LinearLayout?
            if (linearLayout != null) {
                missingId = R.id.tv_item_list_subtitle
                val subtitle = ViewFinder.findChildView(R.id.tv_item_list_subtitle, view) as AppCompatTextView?
                if (subtitle != null) {
                    missingId = R.id.tv_item_list_title
                    val title = ViewFinder.findChildView(R.id.tv_item_list_title, view) as AppCompatTextView?
                    if (title != null) {
                        missingId = R.id.view_line
                        val line = ViewFinder.findChildView(R.id.view_line, view)
                        if (line != null) {
                            missingId = R.id.view_line_list_gone_bottom
                            val goneBottom = ViewFinder.findChildView(R.id.view_line_list_gone_bottom, view)
                            if (goneBottom != null) {
                                missingId = R.id.view_line_list_gone_top
                                val goneTop = ViewFinder.findChildView(R.id.view_line_list_gone_top, view)
                                if (goneTop != null) {
                                    // The root of item_state_list must be a ConstraintLayout, or
                                    // this cast throws ClassCastException.
                                    val binding = MultiLayoutBinding(view as ConstraintLayout, statusIcon,
                                            linearLayout, subtitle, title, line, goneBottom, goneTop)
                                    return InductionTaskViewHolder(binding, timeZoneData, accentColor)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Passing lastIndex lets the holder choose which connector segments to hide for first, middle
     * and last rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InductionTaskViewHolder).bind(tasks[position], position, tasks.lastIndex, dateFormat)
        // An unknown state maps to ACTION_PENDING, so such a task stays clickable.
        val actionType = when (tasks[position].state) {
            BraveVanActionType.ACTION_PENDING.id -> BraveVanActionType.ACTION_PENDING
            BraveVanActionType.ACTION_PERFORMED.id -> BraveVanActionType.ACTION_PERFORMED
            BraveVanActionType.ACTION_ASSIGNED.id -> BraveVanActionType.ACTION_ASSIGNED
            else -> BraveVanActionType.ACTION_PENDING
        }
        // Performed tasks are not clickable
        if (actionType != BraveVanActionType.ACTION_PERFORMED) {
            // The row is only made clickable when the task is not performed. A recycled view has
            // the listener it was last given cleared otherwise.
            holder.itemView.setOnClickListener { listener.onTaskClick(tasks[position]) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }
}

/**
 * A task's row opens its booking detail (`action_show_booking_detail`): an assigned task to cancel its
 * appointment, any other to book one; only when the list's destination declares that action, as
 * BraveVanActivity guards its own navigation.
 */
private fun NavController.onTaskClick(task: OnBoardingTask) {
    // With no current destination, or one that lacks the action, the click does nothing; navigate
    // would throw IllegalArgumentException for an action the destination cannot resolve.
    if (currentDestination?.getAction(R.id.action_show_booking_detail) != null) {
        val type = if (task.state == BraveVanActionType.ACTION_ASSIGNED.id) BookingActionType.CANCEL_APPOINTMENT
        else BookingActionType.BOOK_APPOINTMENT
        // The task's id and name are carried by the BookingAction passed in the directions.
        navigate(ActionShowBookingDetail(BookingAction(idBookingAction = task.id, nameAction = task.name, bookingActionType = type)))
    }
}
