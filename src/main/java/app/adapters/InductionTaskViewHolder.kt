/*
 * Fills one task row from a MultiLayoutBinding: the task name, a status icon tinted by state, and
 * a subtitle with the date that fits the state. It also sets the two connector segments, hidden
 * according to the row's place in the list, which is why bind needs the list's last index.
 */
package app.adapters

import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiLayoutBinding
import app.ui.support.DateUtils
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanActionType

/**
 * bind casts the binding's views to AppCompat types, so the binding must hold those types in those
 * slots or bind throws ClassCastException.
 */
class InductionTaskViewHolder(
        private val binding: MultiLayoutBinding,
        private val timeZoneData: TimeZoneData,
        @ColorInt private val defaultColor: Int
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {

    fun bind(data: OnBoardingTask, position: Int, lastIndex: Int, formatString: String) {
        (binding.firstText as AppCompatTextView).text = data.name
        val actionType = when (data.state) {
            BraveVanActionType.ACTION_PENDING.id -> BraveVanActionType.ACTION_PENDING
            BraveVanActionType.ACTION_PERFORMED.id -> BraveVanActionType.ACTION_PERFORMED
            BraveVanActionType.ACTION_ASSIGNED.id -> BraveVanActionType.ACTION_ASSIGNED
            else -> BraveVanActionType.ACTION_PENDING
        }
        val statusIcon = binding.imageView as AppCompatImageView
        statusIcon.setImageResource(actionType.resourceImage)
        val resourceColor = actionType.resourceColor
        // Only types with a resource colour are tinted, and the type with id 1 uses the colour
        // passed in as defaultColor. mutate() gives this icon its own drawable state, so the tint
        // does not spread to other users of the same resource.
        if (resourceColor != null) {
            DrawableCompat.setTint(
                    statusIcon.drawable.mutate(),
                    if (actionType.id == 1) defaultColor else ContextCompat.getColor(itemView.context, resourceColor)
            )
        }

        val subtitle = binding.secondaryView as AppCompatTextView
        // Pending rows show dateRecommended, assigned rows dateTimeScheduled, and any other state
        // dateValidated, each reformatted with formatString in timeZoneData's IANA zone. A missing
        // date leaves the text null, so the subtitle is empty.
        subtitle.text = when (data.state) {
            BraveVanActionType.ACTION_PENDING.id -> data.dateRecommended?.let {
                itemView.context.getString(actionType.resourceString,
                        DateUtils.reformat(it, formatString, timeZoneData.timeZoneByIana))
            }
            BraveVanActionType.ACTION_ASSIGNED.id -> data.dateTimeScheduled?.let {
                itemView.context.getString(actionType.resourceString,
                        DateUtils.reformat(it, formatString, timeZoneData.timeZoneByIana))
            }
            else -> data.dateValidated?.let {
                itemView.context.getString(actionType.resourceString,
                        DateUtils.reformat(it, formatString, timeZoneData.timeZoneByIana))
            }
        }
        subtitle.visibility = View.VISIBLE

        // Hide the connector line segments depending on the row's place in the list
        val goneBottom = binding.thirdText
        goneBottom.visibility = View.VISIBLE
        binding.fourthText.visibility = View.VISIBLE
        // Example with three rows: row 0 hides thirdText, row 1 hides both segments, and row 2
        // hides fourthText; a single-row list keeps both visible.
        if (position == 0) {
            if (lastIndex != 0) {
                goneBottom.visibility = View.INVISIBLE
            }
        } else if (position == lastIndex) {
            // Both segments are set back to VISIBLE before these branches. A recycled view therefore
            // does not keep a segment that was hidden for an earlier position.
            binding.fourthText.visibility = View.INVISIBLE
        } else {
            binding.fourthText.visibility = View.INVISIBLE
            goneBottom.visibility = View.INVISIBLE
        }
    }
}
