/*
 * Renders a full-width primary button with 16dp padding on every side. Its colors arrive as raw
 * Long values, and clicks go straight to the caller's onClick.
 */
package app.ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton

/**
 * Both color Longs are read as Compose's packed Color bits through toULong. Callers must therefore
 * pass a Color.value, not a plain 0xAARRGGBB literal.
 */
@Composable
fun ActionButtonContent(
    text: String,
    containerColor: Long,
    contentColor: Long,
    enabled: Boolean,
    onClick: () -> Unit,
    flags: Int = 0,
    extraFlags: Int = 0
) {
    // The screen's access button with the enabled flag; flags and extraFlags are not read.
    PrimaryButton(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = enabled,
        backgroundColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        onClick = onClick
    )
}
