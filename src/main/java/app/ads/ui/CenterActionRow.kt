package app.ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dialogs.CenterConfirmDialog

@Composable
fun CenterActionRow(
    enabled: Boolean,
    text: String,
    subtitle: String,
    label: String,
    color: Color,
    onPrimaryClick: () -> Unit,
    secondaryLabel: String,
    onSecondaryClick: () -> Unit,
    flags: Int,
    extraFlags: Int
) {
    // Arguments are passed by position, so their order must match the CenterConfirmDialog
    // parameter order.
    CenterConfirmDialog(
        color,
        text,
        subtitle,
        label,
        secondaryLabel,
        onPrimaryClick,
        onSecondaryClick,
        enabled
    )
}
