package app.workout.utils

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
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
    /** A series' menu in a super-series (SuperSetSerieEditCoroutine): edit it or delete it. */
    data class SerieExerciseInSuperSetOptionsMenu(val serie: WorkoutSeries) : ElementsToSheetModalOptions()

    companion object {
        /** A block's menu: rename it or delete it. */
        fun blockOptions(): Map<WorkoutActionType, Boolean> =
            linkedMapOf(WorkoutActionType.EDIT to true, WorkoutActionType.DELETE to true)

        /**
         * An exercise's menu in a super-series of a new workout: its details, loads cloned from another exercise (only
         * when there is one), replaced, deleted.
         */
        fun exerciseOptions(canCloneLoads: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.SHOW_DETAILS to true,
                WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE to canCloneLoads,
                WorkoutActionType.REPLACE to true,
                WorkoutActionType.DELETE to true
            )

        /** A super-series' menu in a new workout: edit, reorder, add an exercise, undo it (its exercises stay) or delete it. */
        fun newSuperSerieOptions(): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.ChangeSuperSet to true,
                WorkoutActionType.EditSuperSerie to true,
                WorkoutActionType.AddExercise to true,
                WorkoutActionType.UndoSuperSerie to true,
                WorkoutActionType.SuperSerieDelete to true
            )

        /** A block's menu in a new workout (BlockOptionsActionHandler): rename it or delete it. */
        fun newBlockOptions(): Map<WorkoutActionType, Boolean> =
            linkedMapOf(WorkoutActionType.EDIT_BLOCK to true, WorkoutActionType.DELETE_BLOCK to true)

        /**
         * An exercise's menu in a new workout (ExerciseOptionsActionHandler): its details, loads cloned from another
         * exercise (only when there is one), replaced, deleted.
         */
        fun newExerciseOptions(canDuplicate: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.ADD_SUPERSERIE to true,
                WorkoutActionType.DUPLICATE to canDuplicate,
                WorkoutActionType.EDIT_EXERCISE to true,
                WorkoutActionType.DELETE to true
            )

        /** The new workout's menu: the workout menu's entries and a super-series made of chosen exercises. */
        fun newWorkoutOptions(hasItems: Boolean, hasExercises: Boolean, canReorder: Boolean): Map<WorkoutActionType, Boolean> =
            workoutOptions(hasItems, hasExercises, canReorder) + (WorkoutActionType.CREATE_SUPER_SERIES to hasExercises)

        /**
         * An exercise's menu in a booked class's workout (BookingExerciseOptionsActionHandler): its details, loads cloned (only when
         * there is another exercise), validated, cancelled, replaced, deleted.
         */
        fun bookingExerciseOptions(canCloneLoads: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.DETAILS to true,
                WorkoutActionType.HISTORY to canCloneLoads,
                WorkoutActionType.COMPLETED to true,
                WorkoutActionType.MOVE to true,
                WorkoutActionType.INFO to true,
                WorkoutActionType.DELETE to true
            )

        /** The same for an exercise in a super-series of a booked class's workout (ExerciseActionHandler). */
        fun bookingExerciseInSuperSerieOptions(canCloneLoads: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.MOVE_EXERCISE_TO_SUPERSERIE to true,
                WorkoutActionType.CLONE_LOAD_EXERCISE to canCloneLoads,
                WorkoutActionType.EXERCISE_COMPLETED to true,
                WorkoutActionType.EXERCISE_MOVE_SUPER_SERIE to true,
                WorkoutActionType.REPLACE_BLOCK_EXERCISE_IN_STORE to true,
                WorkoutActionType.DELETE_EXERCISE_SUPER_SERIE to true
            )

        /** The workout menu's entries, each enabled or not: adding needs nothing, saving needs items, reordering two or more. */
        fun workoutOptions(hasItems: Boolean, hasExercises: Boolean, canReorder: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.ADD_EXERCISE to true,
                WorkoutActionType.ADD_BLOCK to true,
                WorkoutActionType.REORDER to (hasItems && canReorder),
                WorkoutActionType.SAVE_TO_MY_WORKOUTS to hasExercises
            )

        /**
         * SeeWorkout's workout menu (WorkoutEditActionHandler): add an exercise or a block, the workout's data (its reorder,
         * two or more entries), save it to my workouts, send the changed workout (needs entries).
         */
        fun seeWorkoutOptions(hasItems: Boolean, hasExercises: Boolean, canReorder: Boolean): Map<WorkoutActionType, Boolean> =
            linkedMapOf(
                WorkoutActionType.ADD_EXERCISE to true,
                WorkoutActionType.CREATE_BLOCK to true,
                WorkoutActionType.SHOW_WORKOUT_DATA to (hasItems && canReorder),
                WorkoutActionType.SAVE_TO_MY_WORKOUTS to hasExercises,
                WorkoutActionType.UPDATE_WORKOUT to hasItems,
                // several entries chosen, then confirmed from the bottom bar (WorkoutActionInvoker)
                WorkoutActionType.CREATE_SUPER_SERIES to hasExercises,
                WorkoutActionType.VALIDATE_MULTIPLE to hasExercises,
                WorkoutActionType.CANCEL_MULTIPLE to hasExercises,
                WorkoutActionType.DELETE_MULTIPLE to hasItems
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
