/*
 * Copies the volume, intensity and effort value and type of a given series onto the view model's
 * serie when invoked. Those six fields are overwritten in place.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

// Compiled block source from cloneAndGetSerieEdited in CloneSerieViewModel.
class CloneSerieLambda(
    private val viewModel: CloneSerieViewModel,
    private val series: WorkoutSeries
) { operator fun invoke() {
        // Other fields of viewModel.serie keep their current values.
        viewModel.serie.volumenValue = series.volumenValue
        viewModel.serie.volumenType = series.volumenType
        viewModel.serie.intensityValue = series.intensityValue
        viewModel.serie.intensityType = series.intensityType
        viewModel.serie.effortValue = series.effortValue
        viewModel.serie.effortType = series.effortType
    }
}
