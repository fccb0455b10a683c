/*
 * Turns a chosen series into edit state. Each call replaces seriesState with an editable
 * EditSerieConfig that copies the series' exercise id, number, and its volume, intensity and
 * effort values and types.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.workout.ui.EditSerieConfig

class SeriesMapper(
	private val seriesState: MutableState<EditSerieConfig>
) : (WorkoutSeries) -> Unit {
	override fun invoke(serie: WorkoutSeries) {
		seriesState.value =
			EditSerieConfig(
				canEdit = true,
				idWorkoutExercise = serie.idWorkoutExercise,
				numberSerie = serie.numberSerie,
				volumeValue = serie.volumenValue,
				volumeType = serie.volumenType,
				intensityValue = serie.intensityValue,
				intensityType = serie.intensityType,
				effortValue = serie.effortValue,
				effortType = serie.effortType,
			)
	}
}
