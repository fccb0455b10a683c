/*
 * Rewrites one super series of a booking workout, chosen by its index, with the name, lap count
 * and rest time from an edit result. The manager builds the new list on the IO dispatcher. The
 * view model stores that list and only then saves the booking UI, so the save sees the edited
 * items.
 */
package app.workout.coroutines

import app.workout.ui.EditSuperSerieResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Compiled block source from editSuperSerie in BookingWorkoutViewModel.
class EditSuperSerieLambda(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerie: EditSuperSerieResult,
    private val superSerieIndex: Int
) { suspend operator fun invoke() {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.workoutManager.editSuperSerie(
                superSerieIndex = superSerieIndex,
                name = superSerie.name,
                numLaps = superSerie.numLaps,
                resTime = superSerie.resTime,
                workoutItems = viewModel.workoutItems
            )
        }
        viewModel.saveBookingWorkoutUi()
    }
}
