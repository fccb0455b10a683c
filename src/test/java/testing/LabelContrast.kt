package testing

import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage

/**
 * The contrast of a drawn node: its fill (the most drawn colour) against the colour drawn farthest from it (its label
 * or icon), as WCAG counts it (needs GraphicsMode NATIVE).
 */
fun SemanticsNodeInteraction.labelContrast(): Float {
    val pixels = captureToImage().toPixelMap()
    val drawn = (0 until pixels.width).flatMap { x -> (0 until pixels.height).map { y -> pixels[x, y] } }
    val fill = drawn.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key.luminance()
    val label = drawn.map { it.luminance() }.maxByOrNull { Math.abs(it - fill) }!!
    return (maxOf(fill, label) + 0.05f) / (minOf(fill, label) + 0.05f)
}
