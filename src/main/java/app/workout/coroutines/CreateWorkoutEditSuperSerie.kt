package app.workout.coroutines

import app.workout.ui.EditSuperSerieResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The super-series at [order] renamed, with its rounds and rest time (the create screen's super-series editor). */
suspend fun CreateNewWorkoutViewModel.editSuperSerie(result: EditSuperSerieResult, order: Int) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.editSuperSerie(order, result.name, result.numLaps, result.resTime, workoutItems)
    }
    processWorkout(false, false)
}
