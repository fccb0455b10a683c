package app.ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ActionButtonContent(
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    flags: Int,
    extraFlags: Int
) {
    // Forwards to CenterSelection with the enabled flag; flags and extraFlags are not read.
    CenterSelection(
        enabled = enabled,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick
    )
}
