package app.workout.options

import app.workout.ui.EditSerieConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * Which option menu an exercise's detail shows in its bottom sheet (written from its caller,
 * app.workout.ui2.ExerciseDetailScreen): the plain instance none; a series' menu (in a super-series,
 * [Serie]; else [EditableSerie], which can delete it) with the series and its edit dialog's values; the
 * exercise's own menu ([Exercise] in a super-series, else [EditableExercise]).
 */
open class BottomSheetType {
    data class Serie(val serie: WorkoutSeries, val editSerieConfig: EditSerieConfig) : BottomSheetType()
    data class EditableSerie(val serie: WorkoutSeries, val editSerieConfig: EditSerieConfig) : BottomSheetType()
    object Exercise : BottomSheetType()
    object EditableExercise : BottomSheetType()
}
