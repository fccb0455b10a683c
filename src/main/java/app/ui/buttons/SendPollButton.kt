package app.ui.buttons

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A poll's send button in the centre's colours (packed Compose colour values); [enabled] false
 * greys it out and ignores clicks.
 */
@Composable
fun SendPollButton(
    backgroundColor: Long,
    textColor: Long,
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(backgroundColor.toULong()),
            contentColor = Color(textColor.toULong())
        )
    ) {
        Text(text)
    }
}
