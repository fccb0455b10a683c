package app.workout.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.workout.model.WorkoutMuscleGroups
import com.proyecto.elcomplex.tgcustom.R

/**
 * The exercise bank's muscle group filter (written from ExerciseSelectionScreen's call): the groups
 * [selected] come checked; apply hands the checked ids back, clear empties them.
 */
@Composable
fun ExerciseFilterDialog(
    visible: Boolean,
    containerColor: Color,
    contentColor: Color,
    onDismiss: () -> Unit,
    selected: List<Int>,
    onApply: (List<Int>) -> Unit,
    onClear: () -> Unit,
) {
    if (!visible) return
    val checked = remember(selected) { mutableStateListOf<Int>().apply { addAll(selected) } }
    Dialog(onDismissRequest = onDismiss) {
        Surface {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.txt_muscle_group))
                WorkoutMuscleGroups.values().forEach { group ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = group.id in checked, onCheckedChange = { if (it) checked.add(group.id) else checked.remove(group.id) })
                        Text(stringResource(group.label))
                    }
                }
                Row {
                    TextButton(onClick = onClear) { Text(stringResource(R.string.btn_txt_clear_filters)) }
                    Button(onClick = { onApply(checked.toList()) }, colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor)) {
                        Text(stringResource(R.string.txt_apply))
                    }
                }
            }
        }
    }
}
