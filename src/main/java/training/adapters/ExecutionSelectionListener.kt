/*
 * Handles a pick in the single-choice dialog: it writes the chosen execution's name into the
 * holder's execution-type text, reports its id through onSerieRemoved, then closes the dialog.
 */
package training.adapters

import app.dialogs.SingleSelectorDialogFragment
import app.training.view.SerieEditView
import com.zalnerix.common.entities.api.training.workout.Execution

class ExecutionSelectionListener(
    val executions: Array<Execution>,
    val holder: ActionsConstants,
    val listener: SerieEditView,
    val dialog: SingleSelectorDialogFragment
) : SingleSelectorDialogFragment.OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        // An index outside executions throws before any view changes.
        val execution = executions[index]
        holder.binding.executionTypeText.text = execution.name
        listener.onSerieRemoved(execution.id)
        // Closes the selector without allowing state loss.
        dialog.dismiss()
    }
}
