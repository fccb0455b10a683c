/*
 * Collects a toolbar's title, its back, close and action buttons with their click handlers, its
 * colors and icons, and an optional right-hand composable. Every field has a default, so callers
 * set only what they need.
 */
package app.ui.components

import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class ToolbarConfig(
    val titleText: String? = null,
    val isBack: Boolean = false,
    val onClickBack: () -> Unit = {},
    val isClose: Boolean = false,
    val onClickClose: () -> Unit = {},
    val colorComponent: Color? = null,
    val colorIcons: Int? = null,
    val iconRight: (@Composable () -> Unit)? = null,
    val closeIcon: Int = R.drawable.ic_close,
    val actionIcon: Int = R.drawable.ic_edit,
    val isActionEnabled: Boolean = false,
    val onClickAction: () -> Unit = {}
)
