/*
 * Turns a chosen exercise and every other exercise in the view model's workout into block details,
 * then passes both to the callback. Super-series are flattened, so their exercises count alongside
 * standalone ones.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class CloneLoadBlockCollector(
    private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
    private val item: WorkoutExerciseItem,
    private val viewModel: BookingWorkoutViewModel
) {

    operator fun invoke() {

        // Construimos referencia
        val selected = item.toBlockDetail()

        // construimos lista del resto de bloques
        val listToExecute = mutableListOf<WorkoutExerciseItem>().apply {
            // A super-series adds each of its exercises, and items of neither type are skipped.
            // The filter then removes every entry equal to item. For example, [A, SuperSerie(B,
            // C), D] with item C gives [A, B, D].
            viewModel.workoutItems.forEach {
                if (it is WorkoutSuperSerieItem) {
                    it.exercises.forEach { addThis ->
                        add(addThis)
                    }
                }

                if (it is WorkoutExerciseItem) {
                    add(it)
                }
            }
        }.filter { it != item }

        // Construir lo que será el otro block listToExecute (Resultado)
        val exercises = listToExecute.map { it.toBlockDetail() }

        // The pair holds the selected block first and the remaining blocks second, in workout
        // order. The second list can be empty.
        onResult(Pair(selected, exercises))
    }
}
