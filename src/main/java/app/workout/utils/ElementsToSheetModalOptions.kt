package app.workout.utils

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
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

    /** The Create/Booking screens' menus, as their first-commit handlers read them (a block's, an exercise's, a super-series'). */
    data class BlockOptionsMenu(val block: WorkoutBlockItem) : ElementsToSheetModalOptions()
    data class ExerciseOptionsMenu(val exercise: WorkoutExerciseItem) : ElementsToSheetModalOptions()
    data class SuperSerieOptionsMenu(val superSerie: WorkoutSuperSerieItem) : ElementsToSheetModalOptions()

    companion object {
        /** A block's menu: rename it or delete it. */
        fun blockOptions(): Map<WorkoutActionType, Boolean> =
            linkedMapOf(WorkoutActionType.EDIT to true, WorkoutActionType.DELETE to true)

        /**
         * An exercise's menu (alone or in a super-series): its details, loads cloned from another exercise (only when
         * there is one), replaced, deleted; in a session ([inSession]) also validated or cancelled.
         */
        fun exerciseOptions(canCloneLoads: Boolean, inSession: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(WorkoutActionType.SHOW_DETAILS to true, WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE to canCloneLoads).apply {
                if (inSession) {
                    put(WorkoutActionType.VALIDATE, true)
                    put(WorkoutActionType.CANCEL, true)
                }
                put(WorkoutActionType.REPLACE, true)
                put(WorkoutActionType.DELETE, true)
            }

        /** A super-series' menu in a new workout: edit, reorder, add an exercise, undo it (its exercises stay) or delete it. */
        fun newSuperSerieOptions(): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.EDIT to true,
                WorkoutActionType.REORDER to true,
                WorkoutActionType.ADD_EXERCISE to true,
                WorkoutActionType.UNDO to true,
                WorkoutActionType.DELETE to true
            )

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
