package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * Configuración para la edición individual de una serie.
 */
data class EditSerieConfig(
    val showDialog: Boolean = false,
    val idWorkoutExercise: String? = "",
    val numberOfSerie: Int = 1,
    val volumenValue: String? = null,
    val volumenType: WorkoutVolumenType? = null,
    val intensityValue: String? = null,
    val intensityType: WorkoutIntensityType? = null,
    val effortValue: String? = null,
    val effortType: WorkoutEffortType? = null
)
