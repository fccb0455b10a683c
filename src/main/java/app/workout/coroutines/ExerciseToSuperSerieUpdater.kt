/*
 * Moves an exercise into a super series as a coroutine block. The workout manager rebuilds the
 * item list on the IO dispatcher, and the result replaces the view model's list. The booking
 * workout UI is saved afterward.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExerciseToSuperSerieUpdater(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val exerciseItem: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { update() }


    suspend fun update() {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.workoutManager.updateExerciseToSerie(
                superSerie = superSerieItem,
                exercise = exerciseItem,
                items = viewModel.workoutItems
            )
        }

        // Runs after the assignment so the save sees the updated list; execution has resumed on
        // the caller's context by then, not on IO.
        viewModel.saveBookingWorkoutUi()
    }
}
