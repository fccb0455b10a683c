package app.ui.support

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A flat card of the given shape and background colour.
 */
@Composable
fun ShapedCard(
    modifier: Modifier = Modifier,
    shape: Shape,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    Card(modifier = modifier, shape = shape, backgroundColor = backgroundColor, elevation = 0.dp, content = content)
}

/**
 * The same padding on the left and right ([horizontal] dp) and on the top and bottom ([vertical] dp).
 */
fun Modifier.symmetricPadding(horizontal: Int, vertical: Int): Modifier =
    padding(horizontal = horizontal.dp, vertical = vertical.dp)
