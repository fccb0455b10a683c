package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.runBlocking
import melrotec.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * An exercise of a workout edited through DetailExerciseEditableViewModel as App's Koin gives it:
 * a series deleted and the rest renumbered, the rest time set from the picker, the exercise cancelled
 * with its reason and done again without one.
 */
@RunWith(RobolectricTestRunner::class)
class DetailExerciseEditableViewModelTest {

    /**
     * Rebuilt in setUp for every test, so each test starts from the same three series.
     */
    private lateinit var viewModel: DetailExerciseEditableViewModel

    @Before
    fun setUp() {
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // Series numbered 1, 2 and 3, with intensities "60", "70" and "80".
        val squat = WorkoutExerciseItem(order = 0, idExercise = 10, title = "Squat", series = arrayListOf(WorkoutSeries(1, "10", intensityValue = "60"), WorkoutSeries(2, "8", intensityValue = "70"), WorkoutSeries(3, "6", intensityValue = "80")))
        viewModel = GlobalContext.get().get<DetailExerciseEditableViewModel> { parametersOf(squat) }
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDeletedSeriesRenumbersTheOnesAfterIt() {
        assertEquals("Squat", viewModel.uiState.value.exercise!!.title)
        // Removes the series numbered 2 (intensity "70"). Series 1 and 3 remain, and 3 is
        // renumbered to 2.
        runBlocking { viewModel.deleteSerieSuspend(2) }
        val series = viewModel.uiState.value.exercise!!.series
        assertEquals(listOf(1, 2), series.map { it.numberSerie })
        assertEquals(listOf("60", "80"), series.map { it.intensityValue })
    }

    @Test
    fun restTimeAndStateAreKept() {
        // One minute and thirty seconds, expected to be stored as 90 seconds of rest.
        runBlocking { viewModel.updateControlTime(Duration(0, 1, 30)) }
        assertEquals(90, viewModel.uiState.value.exercise!!.restTime)

        var done = false
        // The callback marks completion; the loop below idles the looper up to 100 times, 10 ms
        // apart.
        viewModel.updateExerciseState(StateExercise.CANCELED, CancellationReasonExercise.NOT_SUITABLE_FOR_ME) { done = true }
        repeat(100) { if (!done) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertTrue(done)
        assertEquals(CancellationReasonExercise.NOT_SUITABLE_FOR_ME, viewModel.uiState.value.exercise!!.cancellationReason)

        done = false
        // Completing with a null reason must also clear the earlier cancellation reason.
        viewModel.updateExerciseState(StateExercise.COMPLETED, null) { done = true }
        repeat(100) { if (!done) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(StateExercise.COMPLETED, viewModel.uiState.value.exercise!!.state)
        assertNull(viewModel.uiState.value.exercise!!.cancellationReason)
    }

    @Test
    fun eachChangePublishesANewState() {
        val before = viewModel.uiState.value
        runBlocking { viewModel.updateControlTime(Duration(0, 2, 0)) }
        // assertNotSame compares references, so each change must publish a new state object rather
        // than mutate the old one.
        assertNotSame(before, viewModel.uiState.value)

        val timed = viewModel.uiState.value
        var done = false
        viewModel.updateExerciseState(StateExercise.COMPLETED, null) { done = true }
        repeat(100) { if (!done) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // The same holds for a state change finished through the callback.
        assertNotSame(timed, viewModel.uiState.value)
    }
}

/**
 * A series' loads cloned from another (CloneSerieViewModel as App's Koin gives it): load,
 * repetitions and effort copied, the series keeps its own number and rest.
 */
@RunWith(RobolectricTestRunner::class)
class CloneSerieViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLoadsOfTheOtherSeriesAreCopied() {
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // The series whose loads are replaced: number 2, "8" repetitions, intensity "70", rest 90.
        val second = WorkoutSeries(2, "8", intensityValue = "70", restTime = 90)
        val viewModel = GlobalContext.get().get<CloneSerieViewModel> { parametersOf(second) }
        ShadowLooper.idleMainLooper()
        // After the idle, the view model must no longer be loading.
        assertTrue(!viewModel.uiStateFlow.value.loading)

        // The source series: number 1, "10" repetitions, intensity "60", rest 60, PERCENTAGE_RM,
        // effort "7".
        CloneSerieLambda(viewModel, WorkoutSeries(1, "10", intensityValue = "60", restTime = 60, intensityType = WorkoutIntensityType.PERCENTAGE_RM, effortValue = "7"))()
        // The result keeps number 2 and rest 90 and takes "10", "60", PERCENTAGE_RM and "7" from
        // the source.
        assertEquals(WorkoutSeries(2, "10", intensityValue = "60", restTime = 90, intensityType = WorkoutIntensityType.PERCENTAGE_RM, effortValue = "7"), viewModel.serie)
    }
}
