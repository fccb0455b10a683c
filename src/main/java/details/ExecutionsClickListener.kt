package details

import android.view.View
import androidx.fragment.app.FragmentManager
import app.dialogs.SingleSelectorDialogFragment
import app.training.view.SerieEditView
import com.zalnerix.common.entities.api.training.workout.Execution
import training.adapters.ActionsConstants
import training.adapters.ExecutionSelectionListener

// The executions icon of an exercise's series header (addreplace.adapter.WorkoutDetailsAdapter, editable): opens the
// selector of the exercise's executions; the one picked is written into the header and reported to the screen
// (ExecutionSelectionListener). Missing from the sources; written from its caller.
class ExecutionsClickListener(
    private val actionsViewHolder: ActionsConstants,
    private val childFragmentManager: FragmentManager,
    private val executions: Array<Execution>,
    private val serieEditActions: SerieEditView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val dialog = SingleSelectorDialogFragment().apply {
            items = arrayListOf(*executions.map { it.name.orEmpty() }.toTypedArray())
            title = actionsViewHolder.binding.executionTypeTitle.text?.toString()
        }
        dialog.listener = ExecutionSelectionListener(executions, actionsViewHolder, serieEditActions, dialog)
        dialog.show(childFragmentManager, null)
    }
}
