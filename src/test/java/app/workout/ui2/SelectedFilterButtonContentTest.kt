/*
 * Composes ExerciseSelectionContent with Color.Blue as the button's container colour and an empty
 * exercise list. It then switches the type through a snapshot state and reads the Filter button's
 * pixels after each change. Native graphics mode is what lets captureToImage produce real pixels
 * under Robolectric.
 */
package app.workout.ui2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity

/**
 * The exercise bank's filter button (SelectedFilterButtonContent): in the gym's colour for the types whose
 * exercises the muscle-group filter sorts (strength 5, mobility 7), in the light grey for the others.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectedFilterButtonContentTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Captures the Filter node and returns true as soon as one pixel is strongly blue, with blue
     * above 0.8 and red and green below 0.3, which Color.Blue meets. A single such pixel anywhere
     * in the button is enough.
     */
    private fun filterLabelIsInGymColour(): Boolean {
        val pixels = compose.onNodeWithText("Filter").captureToImage().toPixelMap()
        return (0 until pixels.width).any { x -> (0 until pixels.height).any { y ->
            pixels[x, y].let { it.blue > 0.8f && it.red < 0.3f && it.green < 0.3f } } }
    }

    @Test
    fun theFilterButtonTakesTheGymColourForStrengthAndMobilityOnly() {
        // This is a snapshot state read by the composition, so each assignment below recomposes
        // the content with the new type.
        var typeId by mutableStateOf(5)
        compose.setContent {
            ExerciseSelectionContent(
                onBackPressed = {}, selectedIndex = typeId, isLoading = false,
                buttonContainerColor = Color.Blue, buttonContentColor = Color.White, hasActiveFilters = false,
                searchQuery = "", onQueryChange = {}, exercises = emptyList(), selectedExercises = emptyList(),
                onResult = {}, onStateChange = {}, onFilterClick = {}, onConfirmClick = {}, onExerciseClick = {},
                selectionLocked = false, selectedExerciseId = -1,
            )
        }
        assertTrue(filterLabelIsInGymColour())
        typeId = 6
        // Lets the recomposition finish before the next capture.
        compose.waitForIdle()
        assertFalse(filterLabelIsInGymColour())
        typeId = 7
        compose.waitForIdle()
        assertTrue(filterLabelIsInGymColour())
    }
}
