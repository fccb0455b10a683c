package levelresult

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.dialogBodyStyle
import app.ui.theme.dialogTitleStyle

/**
 * A question with a confirm and a dismiss button, shown while show is true; the buttons' text in
 * color (a packed Compose Color, Color.value.toLong(), as CustomAppRepository.getPrimaryColorLong gives).
 */
@Composable
fun ConfirmDialog(
    show: Boolean,
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    color: Long
) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title, style = dialogTitleStyle()) },
            text = { Text(text, style = dialogBodyStyle()) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = Color(color.toULong())) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText, color = Color(color.toULong())) } }
        )
    }
}
