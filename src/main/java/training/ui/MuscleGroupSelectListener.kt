/*
 * Handles a pick in the muscle group dialog. It stores the entry's id and label in the holder's
 * filter state and shows the label. It then reloads with the current type and search text, and
 * closes the dialog.
 */
package training.ui

import android.widget.TextView
import app.dialogs.SingleSelectorDialogFragment
import app.training.view.ExerciseFilterListener

class MuscleGroupSelectListener(
    val textView: TextView,
    private val dialog: SingleSelectorDialogFragment,
    private val listener: ExerciseFilterListener,
    private val holder: ExerciseHeaderViewHolder
) : SingleSelectorDialogFragment.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        // Dialog rows were built from groupMuscleList in order, so the position indexes it
        // directly.
        val filterBy = holder.groupMuscleList[position]
        holder.filterControl.apply {
            subFilterId = filterBy.id
            txtSubFilter = holder.itemView.context.getString(filterBy.labelRes)
        }
        textView.text = holder.filterControl.txtSubFilter
        listener.onSeriesEdited(holder.filterControl.filterType, filterBy.id, holder.bindingView.inputText.text.toString())
        dialog.dismiss()
    }
}
