/*
 * Checks the MelroTec picker's taps with its value held in remembered state, so each pick feeds
 * back as the new value. The range is 0..2 and the value starts at 1.
 */
package melrotec

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.RegisterComponentActivity
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MelroTecTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun tappingANeighbourSelectsItAndTheRangeEndStopsIt() {
        val picked = mutableListOf<Int>()
        compose.setContent {
            var minutes by remember { mutableStateOf(1) }
            // The formatter pads to two digits, so 2 shows as "02"; the taps below find nodes by
            // those texts.
            MelroTec(
                formatter = { "%02d".format(it) }, value = minutes,
                onValueChange = { picked += it; minutes = it }, range = 0..2
            )
        }
        // The taps go 2, then 1, then 0, then 0 again. The fourth tap is on the value already at
        // the range's low end, and the expected list holds only three picks.
        compose.onNodeWithText("02").performClick()
        compose.onNodeWithText("01").performClick()
        compose.onNodeWithText("00").performClick()
        compose.onNodeWithText("00").performClick()

        assertEquals(listOf(2, 1, 0), picked)
    }
}
