/*
 * Handles a row pick in the activity filter dialog. It stores the picked sub filter id and its
 * label in the holder's shared filter state and shows the label. It then asks the listener to
 * reload with the current type and search text, and closes the dialog.
 */
package training.ui

import android.widget.TextView
import app.gym.ActivityFilterType
import app.dialogs.SingleSelectorDialogFragment
import app.training.view.ExerciseFilterListener
import enums.IntHash

class ActivityTypeSelectListener(
    private val textView: TextView,
    private val dialog: SingleSelectorDialogFragment,
    private val listener: ExerciseFilterListener,
    private val holder: ExerciseHeaderViewHolder
) : SingleSelectorDialogFragment.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        // The position indexes IntHash.values(3) in the same order that enableFilterCard used to
        // build the dialog rows, so both lists must stay aligned.
        val activityType = IntHash.values(3)[position]
        holder.filterControl.apply {
            subFilterId = ActivityFilterType.subFilterId(activityType)
            txtSubFilter =
                dialog.getString(ActivityFilterType.labelRes(activityType))
        }
        textView.text = holder.filterControl.txtSubFilter
        // The search text is read from the box at pick time, so a typed but not yet sent search
        // goes along with the new sub filter.
        listener.onSeriesEdited(holder.filterControl.filterType, ActivityFilterType.subFilterId(activityType), holder.bindingView.inputText.text.toString())
        dialog.dismiss()
    }
}
