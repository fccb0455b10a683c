package app.chat.ui

import android.view.View
import addreplace.adapter.WorkoutListAdapter
import app.booking.ui.PlaceListAdapter
import ui.selector.CenterSelectorAdapter

// One click listener for the place and centre rows: [kind] selects what a click on the row at
// [position] does to [target]. Missing from the sources; written from its callers
// (ui/selector/CenterSelectorAdapter kind 1, app/booking/ui/PlaceListAdapter kind 2,
// addreplace/adapter/WorkoutListAdapter kind 6).
class PlaceClickListener(
    val position: Int,
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // the centre search's row: its centre becomes the selection, the list redraws the
                // checks and the search is told of the centre
                val adapter = target as CenterSelectorAdapter
                val center = adapter.centers[position]
                adapter.previousSelectedId = position
                adapter.selectedId = center.id
                adapter.notifyDataSetChanged()
                adapter.listener.onCenterSelected(center)
            }
            2 -> {
                // a numbered place of a class: a selectable grid tells its listener which place
                val adapter = target as PlaceListAdapter
                if (adapter.isSelectable) adapter.listener?.onPlaceClick(position)
            }
            6 -> {
                // a circuit exercise's row (exercise rows sit at list index + 1) opens that exercise
                val adapter = target as WorkoutListAdapter
                adapter.actions.onExerciseSelected(adapter.listWorkout[position - 1])
            }
        }
    }
}
