package app.ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ActionButtonWrapper(
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    flags: Int
) {
    // Same as ActionButtonContent but leaves enabled at CenterSelection's default; flags is not
    // read.
    CenterSelection(
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick
    )
}
