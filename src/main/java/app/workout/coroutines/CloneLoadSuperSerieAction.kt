/*
 * Gives the same result shape as the block collector, but limited to one super-series: the chosen
 * exercise comes first and its sibling exercises second.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class CloneLoadSuperSerieAction(
    private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
    private val item: WorkoutExerciseItem,
    private val superSerie: WorkoutSuperSerieItem
) {

    operator fun invoke() {

        val selected = item.toBlockDetail()

        // Removal is by equality, so any sibling equal to item is also left out. The rest keep
        // their order.
        val exercises = superSerie.exercises.filter { it != item }.map { it.toBlockDetail() }

        onResult(Pair(selected, exercises))
    }
}
