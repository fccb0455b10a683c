package workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * The exercise editor app/di6 gives DetailExerciseEditableViewModel (its `manager`): a series of its
 * exercise replaced or added.
 */
class ExerciseEditor {
    /** [exercise] with its series of [serie]'s number replaced by [serie] (the exercise's id kept on it). */
    fun updateSerie(exercise: WorkoutExerciseItem, serie: WorkoutSeries): WorkoutExerciseItem =
        exercise.copy().apply {
            series = ArrayList(series.map { old ->
                if (old.numberSerie == serie.numberSerie) {
                    serie.copy(restTime = old.restTime, idWorkoutExercise = serie.idWorkoutExercise ?: old.idWorkoutExercise)
                } else old
            })
        }

    /** [exercise] with one more series at the end, a copy of its last one (none: a new series 1). */
    fun addSerie(exercise: WorkoutExerciseItem): WorkoutExerciseItem =
        exercise.copy().apply {
            val last = series.lastOrNull()
            series = ArrayList(series + (last?.copy(numberSerie = series.size + 1) ?: WorkoutSeries()))
        }
}
