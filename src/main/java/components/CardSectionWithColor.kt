package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width coloured line [height] dp high (the underline of a single tab's label). */
@Composable
fun CardSectionWithColor(color: Color, height: Int) {
    Box(modifier = Modifier.fillMaxWidth().height(height.dp).background(color))
}
