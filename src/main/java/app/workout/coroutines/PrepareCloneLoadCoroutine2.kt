/*
 * Splits a super serie into the chosen exercise and the remaining ones. It converts each to a
 * WorkoutBlockDetail and hands the pair to onResult synchronously.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

fun CreateNewWorkoutViewModel.prepareCloneLoadCoroutine(
    onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
    exerciseItem: WorkoutExerciseItem,
    superSerieItem: WorkoutSuperSerieItem
) {
    val selected: WorkoutBlockDetail = exerciseItem.toBlockDetail()
    // Uses equality, so every item equal to exerciseItem is dropped; if none match, all exercises
    // are kept.
    val rest: List<WorkoutBlockDetail> = superSerieItem.exercises
        .filter { it != exerciseItem }
        .map { it.toBlockDetail() }
    onResult(selected to rest)
}
