package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/** What a workout list's row asks of its screen (written from SuperSerieClickAction and WorkoutExercisesList). */
sealed class WorkoutListEvent {
    /** A super-series' exercise's menu: the exercise and its super-series. */
    data class SuperSerieSelection(val exercise: WorkoutExerciseItem, val superSerie: WorkoutSuperSerieItem) : WorkoutListEvent()
}
