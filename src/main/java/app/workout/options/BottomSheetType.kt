package app.workout.options

import app.workout.ui.EditSerieConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * Which option menu an exercise's detail shows in its bottom sheet (written from its callers,
 * app.workout.ui2.ExerciseDetailScreen, and SuperSerieSelectAction / SelectionChangeHandler /
 * BottomActionBarContent, which name it sheet.SheetContent / ElementsToSheetModalOptions): the plain
 * instance none; a series' menu (in a super-series, [Serie]; else [EditableSerie], which can delete it)
 * with the series and its edit dialog's values; the exercise's own menu ([SuperSerieExercise] in a
 * super-series, else [Exercise], which can add series).
 */
open class BottomSheetType {
    data class Serie(val serie: WorkoutSeries, val editSerieConfig: EditSerieConfig) : BottomSheetType()
    data class EditableSerie(val serie: WorkoutSeries, val editSerieConfig: EditSerieConfig) : BottomSheetType()
    data class SuperSerieExercise(val exercise: WorkoutExerciseItem) : BottomSheetType()
    data class Exercise(val exercise: WorkoutExerciseItem) : BottomSheetType()
}
