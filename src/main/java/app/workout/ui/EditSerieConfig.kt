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
) {
    companion object {
        /**
         * The config under the names SeriesMapper builds it with (written from that caller): [canEdit] shows the
         * edit dialog, [numberSerie] and [volumeValue]/[volumeType] are the series' number and volume.
         */
        operator fun invoke(
            canEdit: Boolean,
            idWorkoutExercise: String?,
            numberSerie: Int,
            volumeValue: String?,
            volumeType: WorkoutVolumenType?,
            intensityValue: String?,
            intensityType: WorkoutIntensityType?,
            effortValue: String?,
            effortType: WorkoutEffortType?
        ) = EditSerieConfig(
            showDialog = canEdit,
            idWorkoutExercise = idWorkoutExercise,
            numberOfSerie = numberSerie,
            volumenValue = volumeValue,
            volumenType = volumeType,
            intensityValue = intensityValue,
            intensityType = intensityType,
            effortValue = effortValue,
            effortType = effortType
        )
    }
}
