package selector

import android.view.View
import addreplace.adapter.WorkoutListAdapter

// A tap on a list row: [kind] selects what the row at adapter [position] of [target] does.
// Missing from the sources; written from its caller: kind 2, a compact exercise row of
// addreplace.adapter.WorkoutListAdapter (exercise rows sit at list index + 1), opens that exercise.
class RowClickListener(
    private val target: Any?,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val adapter = target as WorkoutListAdapter
                adapter.actions.onExerciseSelected(adapter.listWorkout[position - 1])
            }
        }
    }
}
