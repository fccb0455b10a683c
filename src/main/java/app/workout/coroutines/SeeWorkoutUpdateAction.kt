/*
 * Saves the workout shown in SeeWorkout. It rebuilds the workout from the view model's header
 * fields and current items, converts it, and sends it to the repository under the view model's
 * workout id. The repository's result is returned unchanged.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData

class SeeWorkoutUpdateAction(
    private val viewModel: SeeWorkoutViewModel
) {

    suspend operator fun invoke(): Any? {
        val workoutData = viewModel.workoutDetails.run {
            WorkoutUiData(
                name = name,
                isFavorite = isFavorite,
                description = description,
                urlImage = urlImage,
                details = mutableListOf<WorkoutItem>().apply {
                    addAll(viewModel.workoutItems)
                }
            ).toWorkoutData()
        }

        return viewModel.workoutRepository.updateWorkout(
            workoutId = viewModel.workoutId,
            workout = workoutData
        )
    }
}
