/*
 * Draws a workout option menu from a map of actions to enabled flags, one full-width text row per
 * entry. Each row's text comes from optionLabel, which turns an action into a string resource.
 * Several actions share one resource, and any action without its own branch gets the generic edit
 * text. Clicks pass the row's action back unchanged, so the caller decides what each action does.
 */
package exerciseoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import events.WorkoutActionType

/**
 * The entries of a workout option menu (bottom sheet), in the map's order: an enabled entry calls
 * [onAction] with its action, a disabled one is shown grey and does nothing.
 */
@Composable
fun ExerciseOptionsSheet(options: Map<WorkoutActionType, Boolean>, onAction: (WorkoutActionType) -> Unit) {
    // Rows stack top to bottom. The vertical padding frames the whole list rather than each row.
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Rows follow the map's iteration order, so callers set the menu order by how they build
        // the map. Because clickable comes before padding in the row's modifier, the padded area
        // is also tappable.
        options.forEach { (action, enabled) ->
            Text(
                text = stringResource(optionLabel(action)),
                color = if (enabled) Color.Black else Color.Gray,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled) { onAction(action) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}

/**
 * Actions with no branch reach the else and show txt_option_edit. These include DO, SKIP_DO, EDIT,
 * MERGE, EDIT_BLOCK, ChangeSuperSet, EDIT_SERIE, SPEED_UP and SHOW_DETAIL, and any new enum entry
 * as well, so a new entry needs a branch here to get its own text.
 */
private fun optionLabel(action: WorkoutActionType): Int = when (action) {
    WorkoutActionType.ADD_EXERCISE -> R.string.txt_option_add_exercise
    WorkoutActionType.ADD_BLOCK -> R.string.txt_option_add_block
    // txt_reorder is also used by EditSuperSerie and SHOW_WORKOUT_DATA, so changing this resource
    // changes all three entries.
    WorkoutActionType.REORDER -> R.string.txt_reorder
    WorkoutActionType.SAVE_TO_MY_WORKOUTS -> R.string.txt_option_save_to_my_workouts
    WorkoutActionType.SHOW_DETAILS -> R.string.txt_show_details
    WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE -> R.string.txt_option_clone_load
    WorkoutActionType.VALIDATE -> R.string.txt_option_validate
    WorkoutActionType.CANCEL -> R.string.txt_option_cancel
    WorkoutActionType.REPLACE -> R.string.txt_option_replace
    WorkoutActionType.DELETE -> R.string.txt_option_delete
    WorkoutActionType.CLONE -> R.string.txt_option_clone_serie
    WorkoutActionType.ADD_SERIE -> R.string.txt_option_add_serie
    // The rest-time entry reuses the rest-time section's title as its label.
    WorkoutActionType.EDIT_REST -> R.string.txt_resttime_section
    WorkoutActionType.UNDO -> R.string.txt_option_undo_superserie
    // the Create/Booking menus' entries, each named by its handler
    WorkoutActionType.CREATE_SUPER_SERIES -> R.string.txt_option_create_superserie
    // A branch that lists several actions gives each of them the same text. Editing its resource
    // changes every listed entry in every menu that shows one.
    WorkoutActionType.DELETE_BLOCK, WorkoutActionType.SuperSerieDelete, WorkoutActionType.DELETE_EXERCISE_SUPER_SERIE -> R.string.txt_option_delete
    WorkoutActionType.ADD_SUPERSERIE, WorkoutActionType.DETAILS, WorkoutActionType.MOVE_EXERCISE_TO_SUPERSERIE -> R.string.txt_show_details
    WorkoutActionType.DUPLICATE, WorkoutActionType.HISTORY, WorkoutActionType.CLONE_LOAD_EXERCISE -> R.string.txt_option_clone_load
    WorkoutActionType.EDIT_EXERCISE, WorkoutActionType.INFO, WorkoutActionType.REPLACE_BLOCK_EXERCISE_IN_STORE -> R.string.txt_option_replace
    // Both completion actions share the single-entry validate text, not the multiple-selection
    // one.
    WorkoutActionType.COMPLETED, WorkoutActionType.EXERCISE_COMPLETED -> R.string.txt_option_validate
    WorkoutActionType.MOVE, WorkoutActionType.EXERCISE_MOVE_SUPER_SERIE -> R.string.txt_option_cancel
    WorkoutActionType.EditSuperSerie -> R.string.txt_reorder
    WorkoutActionType.AddExercise -> R.string.txt_option_add_exercise
    WorkoutActionType.UndoSuperSerie -> R.string.txt_option_undo_superserie
    // SeeWorkout's workout menu (WorkoutEditActionHandler)
    WorkoutActionType.CREATE_BLOCK -> R.string.txt_option_add_block
    // Shares the reorder text with REORDER and EditSuperSerie.
    WorkoutActionType.SHOW_WORKOUT_DATA -> R.string.txt_reorder
    WorkoutActionType.UPDATE_WORKOUT -> R.string.txt_option_update_workout
    WorkoutActionType.VALIDATE_MULTIPLE -> R.string.txt_option_validate_multiple
    WorkoutActionType.CANCEL_MULTIPLE -> R.string.txt_option_cancel_multiple
    // The multiple-selection actions each have their own text, separate from their single-entry
    // counterparts.
    WorkoutActionType.DELETE_MULTIPLE -> R.string.txt_option_delete_multiple
    else -> R.string.txt_option_edit
}
