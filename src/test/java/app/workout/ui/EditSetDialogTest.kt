/*
 * Composes showEditSetDialog with one fixed series: exercise "77", series 2, volume "10" reps,
 * intensity "50" kg and effort "2" reps in reserve. Every result from onSaveClick is appended to
 * saved. Fields are found by their label and changed with performTextReplacement, so each test
 * starts from those values.
 */
package app.workout.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity

/** The series editor: the invalid-value line, Save only once edited. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditSetDialogTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val settings = RegionalConfigurationDataSettings("cm", "kg", "m", "dd/MM/yyyy", 2)
    /**
     * Kept as a list so that the assertion also shows Save produced exactly one result.
     */
    private val saved = mutableListOf<EditSerieResult>()

    private fun open() = compose.setContent {
        showEditSetDialog(
            showDialog = true, idWorkoutExercise = "77", numberOfSerie = 2,
            volumenValue = "10", intensityValue = "50", effortValue = "2",
            volumenType = WorkoutVolumenType.REPETITIONS, intensityType = WorkoutIntensityType.KILOGRAMS,
            effortType = WorkoutEffortType.REPS_IN_RESERVE, showLaps = false,
            primaryColor = Color.Blue, secondaryColor = Color.White, settings = settings,
            onBackClick = {}, onSaveClick = { saved += it }
        )
    }

    /**
     * Matches the one editable node whose texts include the label, so the field is picked by its
     * label rather than by its current value.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun saveStaysOffUntilAValueChangesAndReturnsTheEditedSeries() {
        open()
        compose.onNodeWithText("Series 2").assertExists()
        // Nothing differs yet from the values passed in, so Save is off.
        compose.onNodeWithText("Save").assertIsNotEnabled()

        field("Effort").performTextReplacement("45") // past reps in reserve's one digit: refused
        // The refused text leaves the old value in place.
        field("Effort").assertTextContains("2")
        compose.onNodeWithText("Save").assertIsNotEnabled()

        field("Intensity").performTextReplacement("55")
        // the form is taller than the test screen: the button is pressed through its click action
        compose.onNodeWithText("Save").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)

        // Only intensity changed: 55 replaces 50, and effort is still 2 because 45 was refused.
        assertEquals(
            listOf(EditSerieResult("77", 2, "10", WorkoutVolumenType.REPETITIONS, "55", WorkoutIntensityType.KILOGRAMS, "2", WorkoutEffortType.REPS_IN_RESERVE)),
            saved
        )
    }

    @Test
    fun anInvalidValueShowsTheMessageUnderItsRow() {
        open()
        // An empty volume is enough to raise the message.
        field("Volume").performTextReplacement("")
        compose.onNodeWithText("Invalid value").assertExists()
    }
}
