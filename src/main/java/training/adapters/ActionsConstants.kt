package training.adapters

import androidx.recyclerview.widget.RecyclerView
import binding.PlayerExerciseDetailBinding

/**
 * The header row's holder of a routine's workout details list (obsalin.ui.WorkoutDetailsAdapter,
 * ExecutionSelectionListener). Written from its callers: the adapters' constructor form, the binding
 * ExecutionSelectionListener writes the picked execution into, the constants the dispatchers read.
 */
open class ActionsConstants(
    val binding: PlayerExerciseDetailBinding,
    isDarkTheme: Boolean,
    isFocusMode: Boolean,
    displayMode: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
