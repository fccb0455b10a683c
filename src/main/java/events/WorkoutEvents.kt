package events

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/** What the member asked to delete on the workout screen (kept while its confirmation dialog is open). */
sealed class DeleteEvent {
    data class DeleteExerciseAction(val exercise: WorkoutExerciseItem) : DeleteEvent()
    data class DeleteSuperSerieAction(val exercise: WorkoutExerciseItem, val superSerie: WorkoutSuperSerieItem) : DeleteEvent()
    data class DeleteItemsAction(val items: List<WorkoutItem>) : DeleteEvent()
    data class DeleteExerciseItemAction(val exercise: WorkoutExerciseItem) : DeleteEvent()
    /** A whole super-series (asked from its integration delete dialog). */
    data class DeleteSuperSerie(val superSerie: WorkoutSuperSerieItem) : DeleteEvent()
}

/** What the member asked to cancel (kept while the reasons dialog is open). */
sealed class ExerciseEvent {
    data class CancelExerciseAction(val order: Int) : ExerciseEvent()
    data class CancelMultipleAction(val items: List<WorkoutItem>) : ExerciseEvent()
    data class CancelSuperSerieAction(val superSerie: WorkoutSuperSerieItem) : ExerciseEvent()
    data class CancelSuperSerieExerciseAction(val superSerie: WorkoutSuperSerieItem, val exercise: WorkoutExerciseItem) : ExerciseEvent()

    /** The booking screen's menu handlers name the same events (an exercise's, one in a super-series) so. */
    companion object {
        fun OrderSelected(order: Int): ExerciseEvent = CancelExerciseAction(order)
        fun MoveExercise(workoutExerciseItem: WorkoutExerciseItem, workoutSuperSerieItem: WorkoutSuperSerieItem): ExerciseEvent =
            CancelSuperSerieExerciseAction(workoutSuperSerieItem, workoutExerciseItem)
    }
}

/**
 * The actions on several selected entries of a workout, and the entries of the workout screen's option
 * menus (workout, block, exercise, super-series: ADD_EXERCISE ... REPLACE; an exercise's detail: ADD_SERIE, EDIT_REST).
 */
enum class WorkoutActionType {
    CREATE_SUPER_SERIE, DO, UNDO, SKIP_DO, EDIT, CANCEL, CANCEL_MULTIPLE, DELETE_MULTIPLE, CLONE, MERGE,
    ADD_EXERCISE, ADD_BLOCK, REORDER, SAVE_TO_MY_WORKOUTS, DELETE, SHOW_DETAILS, CLONE_LOAD_OTHER_EXERCISE, VALIDATE, REPLACE,
    ADD_SERIE, EDIT_REST;

    /**
     * The same entries as the Create/Booking screens' menu handlers name them (block, exercise, super-series and
     * exercise-in-super-series menus; the selection's new super-series).
     */
    companion object {
        val CREATE_SUPER_SERIES get() = CREATE_SUPER_SERIE
        val DELETE_BLOCK get() = DELETE
        val EDIT_BLOCK get() = EDIT
        val DUPLICATE get() = CLONE_LOAD_OTHER_EXERCISE
        val ADD_SUPERSERIE get() = SHOW_DETAILS
        val EDIT_EXERCISE get() = REPLACE
        val ChangeSuperSet get() = EDIT
        val SuperSerieDelete get() = DELETE
        val UndoSuperSerie get() = UNDO
        val EditSuperSerie get() = REORDER
        val AddExercise get() = ADD_EXERCISE
        val INFO get() = REPLACE
        val MOVE get() = CANCEL
        val COMPLETED get() = VALIDATE
        val DETAILS get() = SHOW_DETAILS
        val HISTORY get() = CLONE_LOAD_OTHER_EXERCISE
        val REPLACE_BLOCK_EXERCISE_IN_STORE get() = REPLACE
        val MOVE_EXERCISE_TO_SUPERSERIE get() = SHOW_DETAILS
        val EXERCISE_COMPLETED get() = VALIDATE
        val EXERCISE_MOVE_SUPER_SERIE get() = CANCEL
        val DELETE_EXERCISE_SUPER_SERIE get() = DELETE
        val CLONE_LOAD_EXERCISE get() = CLONE_LOAD_OTHER_EXERCISE
    }
}
