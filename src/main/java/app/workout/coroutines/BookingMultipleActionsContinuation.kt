/*
 * Applies one action chosen over several selected workout items to the booking view model's list,
 * then saves the screen. invoke picks a branch from pendingAction.action. Each branch builds a new
 * list from sourceViewModel.workoutItems through workoutManager on the IO dispatcher. The result
 * replaces workoutItems, and saveBookingWorkoutUi runs only after that. Action types with no
 * branch leave the list as it was.
 */
package app.workout.coroutines

import events.WorkoutActionType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingMultipleActionsContinuation(
    private val cancellationReason: CancellationReasonExercise?,
    private val pendingAction: ActionsInWorkout,
    private val sourceViewModel: BookingWorkoutViewModel,
    private val formatText: String?
) {
    suspend operator fun invoke() {
        val items = pendingAction.items
        // The list is swapped only once withContext returns, so the view model never holds a
        // half-built result.
        sourceViewModel.workoutItems =
            withContext(Dispatchers.IO) {
                when (pendingAction.action) {
                    WorkoutActionType.DO -> {
                        sourceViewModel.workoutManager.updateExerciseState(
                            sourceViewModel.workoutItems,
                            items,
                            StateExercise.COMPLETED,
                            null
                        )
                    }

                    // A new super series is named after the count of those already present.
                    WorkoutActionType.CREATE_SUPER_SERIES -> {
                        // A null formatText leaves no way to build the name, so no super series is
                        // created.
                        if(formatText!=null){
                            var numberSuperseries =
                                sourceViewModel.workoutItems.filterIsInstance<WorkoutSuperSerieItem>().size
                            // For example, two existing super series give 3 to the format, so the
                            // new one gets the third number.
                            numberSuperseries++
                            sourceViewModel.workoutManager.createSuperSerie(
                                String.format(formatText,numberSuperseries),
                                items.filter { it is WorkoutExerciseItem && it.type == WorkoutItemType.EXERCISE },
                                sourceViewModel.workoutItems,
                            )
                        }else{
                            sourceViewModel.workoutItems
                        }
                    }

                    // Same state update as DO, but the exercises are canceled and the given reason
                    // is attached.
                    WorkoutActionType.CANCEL_MULTIPLE -> {
                        sourceViewModel.workoutManager.updateExerciseState(
                            sourceViewModel.workoutItems,
                            items,
                            StateExercise.CANCELED,
                            cancellationReason
                        )
                    }
                    WorkoutActionType.MERGE -> {
                        sourceViewModel.workoutManager.mergeItems(
                            items,
                            sourceViewModel.workoutItems
                        )
                    }

                    // each selected entry removed by its order, the last first (deleteExercise renumbers what follows)
                    WorkoutActionType.DELETE_MULTIPLE -> items.map { it.order }.sortedDescending()
                        .fold(sourceViewModel.workoutItems) { list, order -> sourceViewModel.workoutManager.deleteExercise(order, list) }
                    else -> sourceViewModel.workoutItems
                }
            }
        // Saving after the assignment means the stored state includes the changed list.
        sourceViewModel.saveBookingWorkoutUi()
    }
}
