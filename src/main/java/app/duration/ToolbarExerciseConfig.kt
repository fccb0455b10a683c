/*
 * Holds the title, colors, back-icon switch and click callbacks that ExerciseToolbar reads.
 */
package app.duration

import androidx.compose.ui.graphics.Color

data class ToolbarExerciseConfig(
    val titleText: String?,
    val isBack: Boolean = true,
    val onClickBack: () -> Unit,
    val isClose: Boolean = false,
    val onClickNavToHistorical: () -> Unit,
    val colorComponent: Color?,
    val rightIconColor: Color
)
