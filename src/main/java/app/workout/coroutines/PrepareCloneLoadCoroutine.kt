/*
 * Builds the input for cloning an exercise: the chosen item as a block detail, plus block details
 * of every other exercise in the view model's workout, with super-series flattened into their
 * exercises and other item types skipped. The pair goes to the callback synchronously.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class PrepareCloneLoadCoroutine(
    val callback: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
    val item: WorkoutExerciseItem,
    val viewModel: SeeWorkoutViewModel,
) {
    fun invokeSuspend() {
        val currentBlockDetail = item.toBlockDetail()
        val exercisesList: MutableList<WorkoutExerciseItem> = ArrayList()
        viewModel.workoutItems.forEach { workoutItem ->
            when (workoutItem) {
                is WorkoutSuperSerieItem -> exercisesList.addAll(workoutItem.exercises)
                is WorkoutExerciseItem -> exercisesList.add(workoutItem)
                else -> {}
            }
        }
        // Removes every equal entry, so [A, B, A] with item A leaves [B].
        exercisesList.removeAll { it == item }

        val otherExercisesDetail: List<WorkoutBlockDetail> =
            exercisesList.map { it.toBlockDetail() }
        callback.invoke(Pair(currentBlockDetail, otherExercisesDetail))
    }
}
