package app.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity

/** J19, the weighing history's options sheet (white, as WeightHistoryScreen lays it) for a weighing it may not delete. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemOptionsTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun anOptionTurnedOffKeepsItsLabelReadable() {
        compose.setContent {
            Box(Modifier.background(Color.White)) {
                ItemOptions(mapOf(ItemAction.SHOW_DETAILS to true, ItemAction.DELETE to false)) {}
            }
        }
        // the row's background (its most drawn colour) against the colour drawn farthest from it (icon and label)
        val pixels = compose.onNodeWithText("Delete").captureToImage().toPixelMap()
        val drawn = (0 until pixels.width).flatMap { x -> (0 until pixels.height).map { y -> pixels[x, y] } }
        val fill = drawn.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key.luminance()
        val label = drawn.map { it.luminance() }.maxByOrNull { Math.abs(it - fill) }!!
        val contrast = (maxOf(fill, label) + 0.05f) / (minOf(fill, label) + 0.05f)
        assertTrue("label contrast $contrast", contrast >= 3f)
    }
}
