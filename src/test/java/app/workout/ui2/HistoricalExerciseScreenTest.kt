package app.workout.ui2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

    @Before
    fun setUp() {
        val idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -2)
        val date = SimpleDateFormat("yyyy-MM-dd'T'10:00:00", Locale.US).format(calendar.time)
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", HistoricalSerie(
            1, "6", WorkoutVolumenType.REPETITIONS, "80", WorkoutIntensityType.KILOGRAMS, "2", WorkoutEffortType.REPS_IN_RESERVE, date
        ))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theExercisesBestSeriesOfEachDayIsShown() {
        compose.setContent { HistoricalExerciseScreen("10", "Squat", onBackClick = {}) }
        waitForText("6x80")
        waitForText("Squat")
        waitForText("6 x 80")
    }
}
