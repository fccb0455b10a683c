/*
 * Draws the workout session's bottom bar as one row of two equal-width buttons. The outlined
 * button asks the caller to open the workout option menu. The filled button changes with
 * selectedAction: with no selection under way it finishes the session, and during a selection it
 * shows how many entries are chosen. Both forms of that button call onFinishSession. The
 * composable keeps no state and redraws from the values passed in.
 */
package workout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.coroutines.ActionsInWorkout
import app.workout.utils.ElementsToSheetModalOptions
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import events.WorkoutActionType

/**
 * The workout session's bottom bar: the workout's option menu and the session's finish. While several
 * entries are being chosen ([selectedAction]), it shows how many of the [items] are chosen instead of
 * the finish: a button that confirms them.
 */
@Composable
fun WorkoutSessionBottomBar(
    primaryColor: Color,
    secondaryColor: Color,
    selectedAction: ActionsInWorkout?,
    items: List<WorkoutItem>,
    superSerieLabel: String,
    onOpenOptions: (ElementsToSheetModalOptions) -> Unit,
    onFinishSession: () -> Unit
) {
    // The 8dp spacing sits only between the two buttons, while the padding surrounds the whole
    // row.
    Row(
        Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both buttons take weight 1f, so each gets half of the width left after the gap. The
        // options button is shown in every state.
        OutlinedButton(onClick = { onOpenOptions(ElementsToSheetModalOptions.WorkoutOptionMenu) }, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.txt_options), color = primaryColor)
        }
        if (selectedAction == null) {
            // Finishing needs at least one workout item, so with an empty items list the button is
            // disabled.
            Button(
                onClick = onFinishSession,
                enabled = items.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor, contentColor = secondaryColor),
                modifier = Modifier.weight(1f)
            ) {
                Text(stringResource(R.string.txt_finish_session))
            }
        } else {
            // the chosen entries confirmed (onFinishSession applies a pending choice); enabled once one is chosen
            Button(
                onClick = onFinishSession,
                enabled = selectedAction.items.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor, contentColor = secondaryColor),
                modifier = Modifier.weight(1f)
            ) {
                // For a superseries, the count is filled into a formatted string resource.
                // Otherwise the label reads chosen over total: 2 chosen entries out of 5 items
                // gives "2 / 5".
                Text(
                    if (selectedAction.action == WorkoutActionType.CREATE_SUPER_SERIES) {
                        stringResource(R.string.txt_exercise_selected_to_create_superserie, selectedAction.items.size)
                    } else {
                        "${selectedAction.items.size} / ${items.size}"
                    }
                )
            }
        }
    }
}
