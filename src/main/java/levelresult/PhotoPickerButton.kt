package levelresult

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.dialogTitleStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * The photo source picker the profile opens once the camera and photo permissions are granted,
 * shown while show is true: the gallery or the camera, each a button in color.
 * Missing from the sources; written from ProfileScreen's call.
 */
@Composable
fun PhotoPickerButton(
    title: String,
    show: Boolean,
    color: Color,
    onDismiss: () -> Unit,
    onClickGallery: () -> Unit,
    onClickCamera: () -> Unit
) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title, style = dialogTitleStyle()) },
            confirmButton = { TextButton(onClick = onClickCamera) { Text(stringResource(R.string.txt_camera), color = color) } },
            dismissButton = { TextButton(onClick = onClickGallery) { Text(stringResource(R.string.txt_choose_photo_gallery), color = color) } }
        )
    }
}
