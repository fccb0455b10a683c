/*
 * Applies one bulk action from the workout-viewing screen to a view model's item list, then
 * reprocesses the workout. viewModel.workoutManager builds the new list on the IO dispatcher from
 * viewModel.workoutItems and the action's items, and the list is assigned back after that block
 * returns. Besides creating, merging and deleting, this block also sets exercise states, marking
 * the selected entries completed or cancelled.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.WorkoutActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Compiled block source from processMultipleActions in SeeWorkoutViewModel.
class SeeWorkoutMultipleActionsLambda(
    private val cancellationReason: CancellationReasonExercise?,
    private val action: ActionsInWorkout,
    private val viewModel: SeeWorkoutViewModel,
    private val format: String?
) { suspend operator fun invoke() {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            val actionItems = action.items
            when (action.action) {
                WorkoutActionType.CREATE_SUPER_SERIES -> if (format != null) {
                    // With two super series already listed, the format receives 3 as the number of
                    // the new one.
                    val superSerieExamples = viewModel.workoutItems.count {
                        it is WorkoutSuperSerieItem
                    }
                    viewModel.workoutManager.createSuperSerie(
                        name = String.format(format, superSerieExamples + 1),
                        items = actionItems.filter {
                            // Only plain exercise entries go into the new super series; other
                            // selected entries are left out.
                            it is WorkoutExerciseItem && it.type == WorkoutItemType.EXERCISE
                        },
                        workoutItems = viewModel.workoutItems
                    )
                } else viewModel.workoutItems

                // Single and multiple completion share one path: the selected entries become
                // COMPLETED and no cancel reason is passed.
                WorkoutActionType.DO, WorkoutActionType.VALIDATE_MULTIPLE -> {
                    viewModel.workoutManager.updateExerciseState(
                        workoutItems = viewModel.workoutItems,
                        actionItems = actionItems,
                        state = StateExercise.COMPLETED,
                        reasonCanceled = null
                    )
                }

                // UNDO, SKIP_DO, EDIT and CLONE change nothing here; the list is returned as it
                // is.
                WorkoutActionType.UNDO -> viewModel.workoutItems
                WorkoutActionType.SKIP_DO -> viewModel.workoutItems
                WorkoutActionType.EDIT -> viewModel.workoutItems
                // Cancellation passes the CANCELED state with the reason given to this block,
                // which may be null.
                WorkoutActionType.CANCEL, WorkoutActionType.CANCEL_MULTIPLE -> viewModel.workoutManager.updateExerciseState(
                    workoutItems = viewModel.workoutItems,
                    actionItems = actionItems,
                    state = StateExercise.CANCELED,
                    reasonCanceled = cancellationReason
                )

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
        // Runs after the new list is stored; both updateItems and changeLoading are false.
        viewModel.processWorkout(updateItems = false, changeLoading = false)
    }
}
