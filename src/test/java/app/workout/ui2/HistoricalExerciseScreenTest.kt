/*
 * Each test signs a member in, keeps its id for the series it adds, and composes
 * HistoricalExerciseScreen for exercise "10", the same id the series are stored under. Series
 * dates are counted back from the current day, so the range tests hold on any run date. Waits go
 * through waitForText, which polls for up to ten seconds for any node holding the text.
 */
package app.workout.ui2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.RegisterComponentActivity
import testing.resetKoinComposeDefaults
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * An exercise's history screen (the calendar graph's history destination) with its view model from App's
 * Koin: the exercise's name, each day's best series under the chart and the day's series, from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoricalExerciseScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn()
    /**
     * Set in setUp from signInMember; the series are stored for this member.
     */
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        addSerie(daysAgo = 2, repetitions = "6", kilograms = "80")
    }

    /**
     * The date is today moved back by daysAgo, with a fixed 10:00:00 quoted into the pattern.
     * Locale.US keeps the digits ASCII.
     */
    private fun addSerie(daysAgo: Int, repetitions: String, kilograms: String) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo)
        val date = SimpleDateFormat("yyyy-MM-dd'T'10:00:00", Locale.US).format(calendar.time)
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", HistoricalSerie(
            1, repetitions, WorkoutVolumenType.REPETITIONS, kilograms, WorkoutIntensityType.KILOGRAMS, "2", WorkoutEffortType.REPS_IN_RESERVE, date
        ))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * substring = true lets a label that holds more text around the wanted one still match.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theExercisesBestSeriesOfEachDayIsShown() {
        compose.setContent { HistoricalExerciseScreen("10", "Squat", onBackClick = {}) }
        // The series from two days ago appears under two spellings, "6x80" and "6 x 80", and all
        // three texts must show up.
        waitForText("6x80")
        waitForText("Squat")
        waitForText("6 x 80")
    }

    @Test
    fun theRangePickedReadsThatRangesSeries() {
        // Forty days back lies inside the default range of the last three months but outside the
        // last week.
        addSerie(daysAgo = 40, repetitions = "5", kilograms = "70")
        compose.setContent { HistoricalExerciseScreen("10", "Squat", onBackClick = {}) }
        waitForText("5 x 70")
        waitForText("6 x 80")

        // the range field's drop-down arrow, then the last week
        compose.onNodeWithText("Last three months").assertExists()
        // onNode needs exactly one match, so this relies on the arrow being the only clickable
        // node with an empty content description.
        compose.onNode(hasClickAction() and hasContentDescription("")).performClick()
        compose.onNodeWithText("Last week").performClick()

        // The older series disappearing shows that the list was read again for the new range.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("5 x 70", substring = true).fetchSemanticsNodes().isEmpty() }
        waitForText("6 x 80")
    }
}
