/*
 * Asks the overview manager to reorder the given items and stores the result as the overview UI
 * data's details, copied into a new ArrayList.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class ReorderWorkoutCoroutine(
    private val viewModel: WorkoutOverviewViewModel,
    private val items: List<WorkoutItem>
) {
    suspend operator fun invoke() {
        val workoutUiData = viewModel.workoutUiData
        val reorderedItems = viewModel.manager.reorderItems(items)
        workoutUiData.details = ArrayList(reorderedItems)
    }
}
