/*
 * Tests how HistoricalExerciseViewModel builds an exercise's history from series stored in
 * BackendStandIn for the member signed in by setUp. Each test stores series, then gets the view
 * model from Koin's global context with the exercise id and reads the state once loading has
 * ended. The assertions cover grouping by day, which dates are kept, the record and chart values,
 * the error state, the time zone of the shown dates and a weight written with a decimal comma.
 * tearDown stops the backend and then Koin, so no context carries over into the next test.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * An exercise's history (HistoricalExerciseViewModel, as App's Koin gives it for the history screen): the
 * series done grouped by day, the best series of each day (repetitions by kilograms) and the member's record.
 */
@RunWith(RobolectricTestRunner::class)
class HistoricalExerciseViewModelTest {

    /**
     * JUnit builds a new instance of the test class for each test, so every test gets an empty
     * backend.
     */
    private val backend = BackendStandIn()
    /**
     * Series are stored under this id, which setUp sets to the member it signs in.
     */
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
    }

    @After
    fun tearDown() {
        // stopKoin clears the global context that GlobalContext.get() reads, so no view model or
        // module outlives the test.
        backend.stop()
        stopKoin()
    }

    /**
     * Takes the device's current date in its default zone and subtracts the days; the time is a
     * quoted literal, so it is always 10:00:00 whatever the current hour, and the string carries
     * no zone.
     */
    private fun daysAgo(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -days)
        return SimpleDateFormat("yyyy-MM-dd'T'10:00:00", Locale.US).format(calendar.time)
    }

    /**
     * Volume and intensity are passed as strings, which lets a test store a weight such as "52,5";
     * the effort is always 2 repetitions in reserve.
     */
    private fun serie(number: Int, reps: String, kg: String, date: String) = HistoricalSerie(
        number, reps, WorkoutVolumenType.REPETITIONS, kg, WorkoutIntensityType.KILOGRAMS,
        "2", WorkoutEffortType.REPS_IN_RESERVE, date
    )

    /**
     * Polls at most 200 times, about 2 s: each try runs the tasks queued on Robolectric's main
     * looper and sleeps 10 ms. The state is returned even if loading never ended, so a timeout
     * shows up as failing assertions rather than an exception.
     */
    private fun loaded(idExercise: String): HistoricalExerciseViewModel.HistoricalExerciseUiState {
        val viewModel = GlobalContext.get().get<HistoricalExerciseViewModel> { parametersOf(idExercise) }
        repeat(200) {
            if (viewModel.uiStateFlow.value.loading) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        }
        return viewModel.uiStateFlow.value
    }

    @Test
    fun theSeriesAreGroupedByDayAndTheHeavierOfEqualSeriesIsTheRecord() {
        val older = daysAgo(10)
        val newer = daysAgo(3)
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", serie(1, "8", "60", older))
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", serie(1, "10", "50", newer))
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", serie(2, "5", "100", newer))
        // another exercise's series and one done long ago are not shown
        backend.exerciseHistory.addHistoricalSerie(idMember, "11", serie(1, "20", "90", newer))
        // 200 days back is outside the range the history shows, so this series must not appear
        // even though its 30 x 200 would beat every other series.
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", serie(1, "30", "200", daysAgo(200)))

        val state = loaded("10")

        // Two days remain: the older and the newer one. Exercise 11 and the 200-day series are
        // left out.
        assertEquals(2, state.historicalExerciseList!!.size)
        // Flattens every day's series, keeps the newer day's ones and checks they keep their
        // numbers in order, 1 and then 2.
        assertEquals(listOf(1, 2), state.historicalExerciseList!!.flatMap { it.value.values.flatten() }
            .filter { it.dateCompleted == newer }.map { it.numberSerie })
        // 10 x 50 and 5 x 100 lift the same: the heavier weight wins
        val record = state.yourSeriesRecordConfig!!
        assertEquals("5", record.volumeValue)
        assertEquals("100", record.intensityValue)
        // The best value is repetitions times kilograms: 10 x 50 and 5 x 100 both give 500, and
        // the older 8 x 60 gives only 480.
        assertEquals(500.0, record.bestValue, 0.0)
        // There is one label per day, in date order: the older day's best is 8x60 and the newer
        // day's best is 5x100.
        assertEquals(listOf("8x60", "5x100"), state.chartDataList!!.datasets.second)
    }

    @Test
    fun anExerciseWithNoSeriesInTheRangeShowsTheError() {
        // No series were ever stored for exercise 12.
        val state = loaded("12")
        assertTrue(state.errorRequest)
        assertEquals(null, state.historicalExerciseList)
    }

    @Test
    fun aDaysSeriesDoneInUtcAreDatedInTheCentresZone() {
        // the centre's zone is the device's until the settings are stored
        val deviceZone = TimeZone.getDefault()
        // Tokyo is UTC+9 all year, so the expected hour does not depend on the season. The finally
        // block restores the device's zone so later tests in the same JVM are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val done = daysAgo(5)
            backend.exerciseHistory.addHistoricalSerie(idMember, "10", serie(1, "8", "60", done))
            // The stored string has no zone, so it is parsed here as UTC, the same way the dates
            // are treated in the test's name.
            val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // A SimpleDateFormat takes the default zone when it is built, so the expected key is
            // written in Tokyo time.
            val shown = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(utc.parse(done)!!)

            val state = loaded("10")

            // 10:00 UTC is 19:00 in Tokyo
            assertEquals(listOf(shown), state.historicalExerciseList!!.map { it.key.date })
            // Checks the expectation itself, so the test cannot pass with a key that was also
            // formatted in UTC.
            assertTrue(shown.endsWith(" 19:00:00"))
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    @Test
    fun aWeightWithADecimalCommaMakesTheDaysPointAndTheRecord() {
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", serie(1, "10", "52,5", daysAgo(4)))

        val state = loaded("10")

        val record = state.yourSeriesRecordConfig!!
        assertEquals("10", record.volumeValue)
        // The comma becomes a dot in the record.
        assertEquals("52.5", record.intensityValue)
        // 10 x 52.5 = 525.
        assertEquals(525.0, record.bestValue, 0.0)
        // The comma-written weight still gives one chart point, for its single day.
        assertEquals(1, state.chartDataList!!.datasets.first.single().entries.size)
    }
}
