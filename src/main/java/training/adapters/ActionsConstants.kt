package training.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The header row's holder of a routine's workout details list (obsalin.ui.WorkoutDetailsAdapter,
 * ExecutionSelectionListener). Written from its callers: only the constant the training dispatcher
 * (app.training.navigation.ActionClickListener) reads is in use in the build.
 */
open class ActionsConstants(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
