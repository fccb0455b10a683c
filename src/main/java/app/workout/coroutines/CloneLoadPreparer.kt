/*
 * Converts a selected exercise and the rest of its superseries into block details, then passes
 * both to the callback in one synchronous call.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class CloneLoadPreparer(
    private val exerciseItem: WorkoutExerciseItem,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
) {

    /**
     * Exercises are dropped by equality, so any equal to the selected one go too; if it is absent,
     * all stay linked.
     */
    fun prepare() {
        val baseClone = exerciseItem.toBlockDetail()
        // The remaining exercises of the superseries, without the selected one
        val linkedClone = superSerieItem.exercises
            .filter { it != exerciseItem }
            .map { it.toBlockDetail() }

        // The first element is the selected clone; the second keeps superseries order.
        onResult(Pair(baseClone, linkedClone))
    }
}
