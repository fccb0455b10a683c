/*
 * Holds the title, color, enabled flags and click callbacks that drawToolbar reads; a null title
 * or color gets a fallback there.
 */
package app.duration

import androidx.compose.ui.graphics.Color

data class WorkoutToolbarConfig (
    val titleText: String?,
    val isBack: Boolean = true,
    val onClickBack: () -> Unit,
    val onClickSync: () -> Unit,
    val onClickReadQR: () -> Unit,
    val isSyncEnabled: Boolean,
    val isQrEnabled: Boolean,
    val onClickClose: () -> Unit = {},
    val colorComponent: Color?
)
