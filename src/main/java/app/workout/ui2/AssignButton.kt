package app.workout.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import widgets.RedeemButton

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
    RedeemButton(enabled, titleButton, Color(backgroundColor.toULong()), Color(contentColor.toULong()), onAssignWorkoutClick)
}
