package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A ring filling its parent, drawn over a round photo. */
@Composable
fun CircleOutline(color: Color) {
    Box(Modifier.fillMaxSize().border(4.dp, color, CircleShape))
}
