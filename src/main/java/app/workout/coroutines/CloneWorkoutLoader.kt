/*
 * Converts one exercise into a block detail and collects every other exercise in the view model's
 * workout list, flattening super series into their exercises. It then hands both to the callback
 * in a single synchronous call.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class CloneWorkoutLoader(
    private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
    private val exerciseItem: WorkoutExerciseItem,
    private val viewModel: CreateNewWorkoutViewModel,
) {
    fun load() {
        val workoutBlockDetail = exerciseItem.toBlockDetail()
        val exercises = mutableListOf<WorkoutExerciseItem>()
        viewModel.workoutItems.forEach { block ->
            if (block is WorkoutSuperSerieItem) {
                exercises.addAll(block.exercises)
            }
            if (block is WorkoutExerciseItem) {
                exercises.add(block)
            }
        }

        // Removal uses equality, so any item equal to exerciseItem is dropped, not only the same
        // instance; the order of the workout list is kept.
        val exercisesClone = exercises.filter {
            it != exerciseItem
        }.map {
            it.toBlockDetail()
        }

        onResult(Pair(workoutBlockDetail, exercisesClone))
    }
}
