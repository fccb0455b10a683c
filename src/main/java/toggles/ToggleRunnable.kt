package toggles

import android.view.View
import training.adapters.ExerciseViewHolder

/**
 * Shows or hides a marker on a list row (written from its caller, WorkoutEventListener's workout details case,
 * which posts it once the observation text changes). [kind] is the row it is posted for: 2, the workout details'
 * observations footer, whose result icon marks that an observation is kept.
 */
class ToggleRunnable(private val kind: Int, private val target: Any, private val visible: Boolean) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val holder = target as ExerciseViewHolder
                holder.binding.iconSecond.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
