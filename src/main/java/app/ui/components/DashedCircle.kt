/*
 * Draws a dashed ring in the given color that fills its parent, inset 10dp from every edge. The
 * draw block is built per color and handed to a Canvas.
 */
package app.ui.components

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun DashedCircle(color: Color) {
    val modifier = Modifier.fillMaxSize()

    // Keyed on color, so the lambda is rebuilt when the color changes; without the key it would
    // keep drawing the first color.
    val draw = remember(color) {
        fun DrawScope.() {
            val topLeft = Offset(10.dp.toPx(), 10.dp.toPx())
            // Subtracting 20dp removes the 10dp inset on both sides: a 200x120px canvas at density
            // 1 gives a 180x100 box, so a non-square canvas draws an oval.
            val arcSize = Size(size.width - 20.dp.toPx(), size.height - 20.dp.toPx())
            val strokeWidth = 2.dp.toPx()
            // Dash intervals are given in pixels
            val dashEffect = DashPathEffect(floatArrayOf(50.0f, 50.0f, 10.0f, 20.0f), 0.0f)
            drawArc(
                color = color,
                startAngle = 0.0f,
                sweepAngle = 360.0f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = strokeWidth, pathEffect = dashEffect.toComposePathEffect())
            )
        }
    }

    Canvas(
        modifier = modifier,
        onDraw = draw
    )
}
