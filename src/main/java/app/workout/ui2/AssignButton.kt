package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The template exercise's bottom button (written from AssignWorkoutScreen, its caller): [titleButton] in the
 * centre's colours; [onAssignWorkoutClick] while [enabled].
 */
@Composable
fun AssignButton(
    backgroundColor: Long,
    contentColor: Long,
    titleButton: String,
    enabled: Boolean,
    onAssignWorkoutClick: () -> Unit,
) {
    Button(
        onClick = onAssignWorkoutClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(backgroundColor), contentColor = Color(contentColor)),
    ) {
        Text(titleButton)
    }
}
