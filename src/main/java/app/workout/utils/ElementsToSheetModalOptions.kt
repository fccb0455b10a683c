package app.workout.utils

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.WorkoutActionType

/**
 * Which option menu the workout screen's bottom sheet shows: the plain instance none, each subclass
 * one menu with the entry it acts on.
 */
open class ElementsToSheetModalOptions {
    object WorkoutOptionMenu : ElementsToSheetModalOptions()
    data class BlockOptionMenu(val blockIndex: Int, val name: String?) : ElementsToSheetModalOptions()
    data class ExerciseOptionMenu(val exercise: WorkoutExerciseItem) : ElementsToSheetModalOptions()
    data class SuperSerieOptionMenu(val superSerie: WorkoutSuperSerieItem) : ElementsToSheetModalOptions()
    data class ExerciseInSuperSerieOptionMenu(val superSerie: WorkoutSuperSerieItem, val exercise: WorkoutExerciseItem) :
        ElementsToSheetModalOptions()

    companion object {
        /** The workout menu's entries, each enabled or not: adding needs nothing, saving needs items, reordering two or more. */
        fun workoutOptions(hasItems: Boolean, hasExercises: Boolean, canReorder: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.ADD_EXERCISE to true,
                WorkoutActionType.ADD_BLOCK to true,
                WorkoutActionType.REORDER to (hasItems && canReorder),
                WorkoutActionType.SAVE_TO_MY_WORKOUTS to hasExercises
            )

        /** The super-series menu's entries, all enabled. */
        fun superSerieOptions(): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.EDIT to true,
                WorkoutActionType.REORDER to true,
                WorkoutActionType.CANCEL to true,
                WorkoutActionType.DELETE to true
            )
    }
}
