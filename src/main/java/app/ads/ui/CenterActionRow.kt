/*
 * Maps its arguments onto MessageDialog: text becomes the title, subtitle the message, and the two
 * labels and callbacks become confirm and cancel.
 */
package app.ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.centertab.MessageDialog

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
    // enabled decides whether the dialog shows; flags and extraFlags are not passed on.
    MessageDialog(
        color = color,
        title = text,
        message = subtitle,
        confirmText = label,
        cancelText = secondaryLabel,
        onConfirm = onPrimaryClick,
        onCancel = onSecondaryClick,
        show = enabled
    )
}
