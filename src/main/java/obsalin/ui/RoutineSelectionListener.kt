/*
 * Handles a pick in the routine selector sheet. It sets the header's label and selectedRoutineId,
 * reports that id with the current search text to the delegate, and then dismisses the sheet.
 */
package obsalin.ui

import app.dialogs.SingleSelectorDialogFragment
import com.proyecto.elcomplex.tgcustom.R

class RoutineSelectionListener(
    val holder: RoutineViewHolder,
    val sheet: SingleSelectorDialogFragment
) : SingleSelectorDialogFragment.OnItemSelectedListener {

    override fun onItemSelected(position: Int) {
        val showingText = holder.binding.tvShowingRoutines
        // Position 0 stands for all routines; the rest follow the routine ids in order
        if (position == 0) {
            showingText.text = holder.itemView.context.getString(R.string.txt_all_routine)
            holder.selectedRoutineId = -1

            holder.delegate.onRoutineFilterChanged(
                -1,
                holder.searchInput.text.toString()
            )
        } else {
            // Example: position 2 takes the second entry of routineNames.keys.toList(), whose
            // order is the HashMap's iteration order.
            holder.selectedRoutineId = holder.routineNames.keys.toList()[position - 1]

            showingText.text = holder.routineNames[holder.selectedRoutineId]
            holder.delegate.onRoutineFilterChanged(
                holder.selectedRoutineId,
                holder.searchInput.text.toString()
            )
        }

        sheet.dismiss()
    }
}
