package app.workout.coroutines

import androidx.test.core.app.ApplicationProvider
import app.workout.ui2.TimerMode
import exercise.IntervalStep
import exercise.TimeControlData
import melrotec.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The workout's time control: the view model App's Koin gives the timer screen, driven by the
 * engine's own start, skip and pause actions: the rest counts down each second and then ends the timer,
 * a pause keeps the second it stopped at, and the start button waits for the times a mode needs.
 */
@RunWith(RobolectricTestRunner::class)
class TimeControlViewModelTest {

    private lateinit var viewModel: TimeControlViewModel

    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<android.content.Context>()
        viewModel = GlobalContext.get().get<TimeControlViewModel> { parametersOf(Duration(0, 0, 2)) }
        // the screen's first state comes after the 400 ms loading
        ShadowLooper.idleMainLooper(450, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    @After
    fun tearDown() {
        viewModel.timer?.cancel()
        stopKoin()
    }

    private fun waitFor(timeoutMs: Long = 6000, check: (TimeControlViewModel.TimeControlUiState) -> Boolean): TimeControlViewModel.TimeControlUiState {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (check(viewModel.uiState.value)) return viewModel.uiState.value
            Thread.sleep(20)
        }
        throw AssertionError("state not reached: ${viewModel.uiState.value}")
    }

    @Test
    fun restCountsDownEachSecondThenTheTimerEnds() {
        assertFalse(viewModel.uiState.value.loading)
        TimeControlStartAction(viewModel, TimerMode.TIMER, restart = false)()
        // the countdown before the rest runs first
        waitFor { it.intervalType == IntervalStep.DOWNCOUNT && it.isStarted }
        SkipCountDownContinuation(viewModel).execute()

        val seen = mutableListOf<Int>()
        waitFor { state ->
            if (state.intervalType == IntervalStep.RESTTIME) state.currentTimeTimer.seconds.let { if (seen.lastOrNull() != it) seen += it }
            state.intervalType == IntervalStep.DOWNCOUNT && !state.isStarted
        }
        // the two seconds of rest shown 2, 1, 0, then the timer is reset to the rest time
        assertEquals(listOf(2, 1, 0), seen)
        assertEquals(Duration(0, 0, 2), viewModel.uiState.value.currentTimeTimer)
    }

    @Test
    fun pauseKeepsTheSecondItStoppedAt() {
        TimeControlStartAction(viewModel, TimerMode.TIMER, restart = false)()
        SkipCountDownContinuation(viewModel).execute()
        waitFor { it.intervalType == IntervalStep.RESTTIME && it.currentTimeTimer.seconds == 1 }
        kotlinx.coroutines.runBlocking { TimerPauseContinuation(viewModel)() }
        val paused = viewModel.downCount
        // the screen is told of the pause, the count where it stopped
        waitFor { it.isPaused }
        assertEquals(paused, viewModel.downCount)

        // resuming goes on from that second instead of the whole rest again
        TimeControlStartAction(viewModel, TimerMode.TIMER, restart = true)()
        waitFor { it.intervalType == IntervalStep.RESTTIME && it.currentTimeTimer.seconds == 1 }
        waitFor { !it.isStarted }
    }

    @Test
    fun intervalsNeedAWorkTimeBeforeTheyCanStart() {
        ChangeSelectedType(viewModel, TimerMode.INTERVALS)()
        // rest time given, no work time: start stays off
        assertFalse(viewModel.uiState.value.isEnabledStartBtn)

        viewModel.changeIntervalsData(TimeControlData(executeTime = Duration(0, 0, 30), restTime = Duration(0, 0, 10), repetitions = 3))
        assertTrue(viewModel.uiState.value.isEnabledStartBtn)
        assertEquals(30, viewModel.intervalTime)
        assertEquals(10, viewModel.downCount)
    }
}
