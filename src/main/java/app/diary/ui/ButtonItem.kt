/*
 * Renders a list-row header that shows only a black close icon, and tapping it runs the given
 * click callback.
 */
package app.diary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.ui.components.ToolbarConfig
import app.ui.components.header

@Composable
fun LazyItemScope.ButtonItem(onClick: () -> Unit) {
    // The colour is converted to an ARGB Int with toArgb, so the config receives a plain integer
    // and not a Compose Color.
    val tmp0_toolbarConfig = ToolbarConfig(
        isClose = true,
        onClickClose = onClick,
        colorIcons = Color.Black.toArgb(),
    )

    header(tmp0_toolbarConfig, 0.dp)
}
