/*
 * Shows a Material AlertDialog whose visibility is controlled entirely by the caller's show flag.
 * Both buttons are tinted with the same colour.
 */
package app.ui.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** An information dialog with a confirm and a cancel button; composed only while show is true. */
@Composable
fun InfoDialog(
    show: Boolean,
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    cancelText: String,
    onCancel: () -> Unit,
    color: Color
) {
    // Closing the dialog means the caller sets show to false; the dialog never hides itself.
    if (!show) return
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = color) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText, color = color) } }
    )
}
