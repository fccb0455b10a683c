package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies one pending bulk action from pendingAction to the view model's workout list, then saves
 * the result.
 */
class BookingMultipleActionsContinuation(
    private val cancellationReason: CancellationReasonExercise?,
    private val pendingAction: ActionsInWorkout,
    private val sourceViewModel: BookingWorkoutViewModel,
    private val formatText: String?
) {
    suspend operator fun invoke() {
        val items = pendingAction.items
        // The new list is computed on the IO dispatcher and assigned back only after it is
        // complete; every branch returns a list, so the assignment always happens.
        sourceViewModel.workoutItems =
            withContext(Dispatchers.IO) {
                when (pendingAction.action) {
                    MultipleActionsInWorkout.Action.FINISHEXERCISES -> {
                        sourceViewModel.workoutListHelper.applyExerciseState(
                            sourceViewModel.workoutItems,
                            items,
                            StateExercise.COMPLETED,
                            null
                        )
                    }

                    MultipleActionsInWorkout.Action.ADDTOSUPERSERIE -> {
                        // Without a format text no superseries name can be built, so the list is
                        // left unchanged.
                        if(formatText!=null){
                            var numberSuperseries =
                                sourceViewModel.workoutItems.filterIsInstance<WorkoutSuperSerieItem>().size
                            // The new superseries is numbered one past the existing count, e.g.
                            // two superseries already present gives 3 for the name format.
                            numberSuperseries++
                            sourceViewModel.workoutListHelper.addExerciseItems(
                                String.format(formatText,numberSuperseries),
                                items.filter { it is WorkoutExerciseItem && it.type == WorkoutItemType.EXERCISE },
                                sourceViewModel.workoutItems,
                            )
                        }else{
                            sourceViewModel.workoutItems
                        }
                    }

                    // Same as finishing, but marks items CANCELED and carries the cancellation
                    // reason, which may be null.
                    MultipleActionsInWorkout.Action.CANCELEXERCISES -> {
                        sourceViewModel.workoutListHelper.applyExerciseState(
                            sourceViewModel.workoutItems,
                            items,
                            StateExercise.CANCELED,
                            cancellationReason
                        )
                    }
                    MultipleActionsInWorkout.Action.REPLACEWORKOUT -> {
                        sourceViewModel.workoutListHelper.mergeWithItems(
                            items,
                            sourceViewModel.workoutItems
                        )
                    }

                    else -> sourceViewModel.workoutItems
                }
            }
        // Saving runs after the list is replaced, including when the action left it unchanged.
        sourceViewModel.saveBookingWorkoutUi()
    }
}
