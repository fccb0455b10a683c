package app.ui.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The super-serie editor's cancel button: buttons.secondaryButton, outlined in color, running actionButton. */
@Composable
fun OutlinedActionButton(title: String, color: Color, actionButton: () -> Unit) =
    buttons.secondaryButton(title, color, actionButton)
