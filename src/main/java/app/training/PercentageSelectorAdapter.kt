/*
 * RecyclerView adapter that lists percentages from 5 to 100 in steps of 5 as a single-choice
 * selector. selectedPercentage is its only state. Each bound row compares its value with it to
 * choose a gray rounded or a white background. A click reported through onPercentClick stores the
 * new value and rebinds every row, and callers can also read or set the field directly.
 */
package app.training

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FrameContainerBinding
import com.proyecto.elcomplex.tgcustom.R
import app.chat.ui.TaskClickListener

class PercentageSelectorAdapter(
    @JvmField var selectedPercentage: Int
) : RecyclerView.Adapter<PercentViewHolder>(), PercentViewHolder.PercentClickListener {

    /**
     * Integer division: 100 / 5 gives 20 rows.
     */
    override fun getItemCount(): Int =
        MAX_PERCENTS / PERCENTS_STEP

    override fun onBindViewHolder(holder: PercentViewHolder, position: Int) {
        // Position 0 shows 5 and position 19 shows 100.
        val percent = (position + 1) * PERCENTS_STEP
        val selected = selectedPercentage
        val binding = holder.binding
        (binding.contentView as TextView).text = holder.itemView.context
            .getString(R.string.txt_percentage_label_android, percent.toString())
        (binding.rootGroup as ConstraintLayout).apply {
            // A new listener is attached on every bind and carries this row's percent, so recycled
            // rows report their current value.
            setOnClickListener(TaskClickListener(percent, 7, holder))
            // Both branches set a background, so a recycled row never keeps an old highlight. A
            // selected value that isn't a multiple of 5 between 5 and 100 highlights no row.
            if (percent == selected) {
                background = ContextCompat.getDrawable(context, R.drawable.corner_all_rounded_background_gray)
            } else {
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PercentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.simple_item_selector, parent, false)
        val simple_textview_item =
            ViewBindings.findChildViewById<TextView>(view, R.id.simple_textview_item)
        // A layout without simple_textview_item fails here with its resource name, not later
        // during binding.
        if (simple_textview_item == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.simple_textview_item)
                )
            )
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val binding = FrameContainerBinding(0, simple_textview_item, view as ConstraintLayout)
        return PercentViewHolder(binding, this)
    }

    override fun onPercentClick(percent: Int) {
        selectedPercentage = percent
        // Every row is rebound because both the old and the new selection need their backgrounds
        // redrawn.
        notifyDataSetChanged()
    }

    companion object {
        const val MAX_PERCENTS = 100
        const val PERCENTS_STEP = 5
    }
}
