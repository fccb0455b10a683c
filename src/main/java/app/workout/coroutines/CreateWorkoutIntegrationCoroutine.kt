/*
 * Applies an edited exercise to the view model's workoutItems through its workoutManager. The
 * update call is picked by the runtime type of the containing item: a super-serie, a single
 * exercise, or anything else, including a null item. Whatever the chosen manager call returns is
 * returned from invoke unchanged.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class CreateWorkoutIntegrationCoroutine(
    private val item: WorkoutItem?,
    private val viewModel: CreateNewWorkoutViewModel,
    private val exercise: WorkoutExerciseItem
) {
    operator fun invoke() =
        when (item) {
            is WorkoutSuperSerieItem -> {
                // Picks the super-serie member with the same exercise id whose platform is
                // N0T_INTEGRATION; first throws NoSuchElementException when no member matches.
                val updateItem = item.exercises.first { exItem: WorkoutExerciseItem ->
                    exItem.idExercise == exercise.idExercise && exItem.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                }
                viewModel.workoutManager.updateSuperSerieExercise(
                    workoutSuperSerieItem = item,
                    superSerieExerciseItem = updateItem,
                    workoutItemToUpdate = exercise,
                    items = viewModel.workoutItems
                )
            }

            is WorkoutExerciseItem -> viewModel.workoutManager.updateExerciseItem(
                exerciseItem = item,
                workoutItemToUpdate = exercise,
                items = viewModel.workoutItems
            )

            else -> viewModel.workoutManager.updateWorkoutItem(
                workoutItem = exercise,
                workouts = viewModel.workoutItems
            )
        }
}
