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
    /** Entries chosen on SeeWorkout (WorkoutActionInvoker's SHOW_DETAIL), kept in the cancel dialog's state. */
    data class ItemsEvent(val items: List<WorkoutItem>) : ExerciseEvent()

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
 * The new workout's (Create) and the booked class's (Booking) menus have their own entries, as their handlers name
 * them: a block's (EDIT_BLOCK, DELETE_BLOCK), an exercise's (ADD_SUPERSERIE ... EDIT_EXERCISE; INFO ... HISTORY), a
 * super-series' (ChangeSuperSet ... AddExercise) and an exercise's in a super-series (REPLACE_BLOCK_EXERCISE_IN_STORE ...).
 */
enum class WorkoutActionType {
    CREATE_SUPER_SERIES, DO, UNDO, SKIP_DO, EDIT, CANCEL, CANCEL_MULTIPLE, DELETE_MULTIPLE, CLONE, MERGE,
    ADD_EXERCISE, ADD_BLOCK, REORDER, SAVE_TO_MY_WORKOUTS, DELETE, SHOW_DETAILS, CLONE_LOAD_OTHER_EXERCISE, VALIDATE, REPLACE,
    ADD_SERIE, EDIT_REST,
    DELETE_BLOCK, EDIT_BLOCK,
    ADD_SUPERSERIE, DUPLICATE, EDIT_EXERCISE,
    ChangeSuperSet, EditSuperSerie, AddExercise, UndoSuperSerie, SuperSerieDelete,
    DETAILS, HISTORY, COMPLETED, MOVE, INFO,
    MOVE_EXERCISE_TO_SUPERSERIE, CLONE_LOAD_EXERCISE, EXERCISE_COMPLETED, EXERCISE_MOVE_SUPER_SERIE,
    REPLACE_BLOCK_EXERCISE_IN_STORE, DELETE_EXERCISE_SUPER_SERIE,
    // SeeWorkout's workout menu (WorkoutEditActionHandler): a new block, the workout's data (its reorder), the changed workout sent
    CREATE_BLOCK, SHOW_WORKOUT_DATA, UPDATE_WORKOUT, VALIDATE_MULTIPLE,
    // a super-series' series menu (SuperSetSerieEditCoroutine); the exercise detail's menu (ActionDispatcher)
    EDIT_SERIE, DELETE_SERIE, ADVANCE_EXERCISE, DELETE_EXERCISE, SPEED_UP, COPY_CONFIGURATION, PASTE_CONFIGURATION,
    // SeeWorkout's selection finish (WorkoutActionInvoker)
    SHOW_DETAIL
}
