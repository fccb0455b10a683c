/*
 * Applies one bulk action on selected workout entries to a view model's item list, then
 * reprocesses the workout. viewModel.workoutManager builds the new list on the IO dispatcher from
 * the current viewModel.workoutItems and the action's items. The result is stored back only after
 * that block returns. Actions without a branch of their own leave the list as it is, but
 * processWorkout still runs.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.WorkoutActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Compiled block source from processMultipleActions in CreateNewWorkoutViewModel.
class CreateWorkoutMultipleActionsLambda(
    private val action: ActionsInWorkout,
    private val viewModel: CreateNewWorkoutViewModel,
    private val format: String?
) { suspend operator fun invoke() {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            val actionItems = action.items
            when (action.action) {
                WorkoutActionType.CREATE_SUPER_SERIES -> {
                    if (format != null) {
                        // The number in the name counts the super series already present: with two
                        // in the list, the format receives 3.
                        val superSerieExamples = viewModel.workoutItems.count {
                            it is WorkoutSuperSerieItem
                        }
                        viewModel.workoutManager.createSuperSerie(
                            name = String.format(format, superSerieExamples + 1),
                            items = actionItems.filter {
                                // Only plain exercise entries join the new super series; any other
                                // selected entry is dropped.
                                it is WorkoutExerciseItem && it.type == WorkoutItemType.EXERCISE
                            },
                            workoutItems = viewModel.workoutItems
                        )
                    } else {
                        // Without a name format no super series is built, and the list stays
                        // unchanged.
                        viewModel.workoutItems
                    }
                }

                WorkoutActionType.EDIT -> viewModel.workoutItems
                WorkoutActionType.CLONE -> viewModel.workoutItems
                WorkoutActionType.MERGE -> {
                    viewModel.workoutManager.mergeItems(actionItems, viewModel.workoutItems)
                }
                // each selected entry removed by its order, the last first (deleteExercise renumbers what follows)
                WorkoutActionType.DELETE_MULTIPLE -> actionItems.map { it.order }.sortedDescending()
                    .fold(viewModel.workoutItems) { items, order -> viewModel.workoutManager.deleteExercise(order, items) }
                else -> viewModel.workoutItems
            }
        }
        // Runs after the assignment, so it sees the updated list; both reorder flags are false.
        viewModel.processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
    }
}
