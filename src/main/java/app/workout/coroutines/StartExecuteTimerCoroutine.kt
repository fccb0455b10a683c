/*
 * Runs the execute phase of an interval countdown on a java.util.Timer that ticks once a second.
 * When the count is spent, it advances the repetition tab or resets. Setup and every tick lock the
 * view model, so a tick cannot interleave with a restart.
 */
package app.workout.coroutines

import exercise.IntervalStep
import melrotec.Duration
import app.ui.support.ClockFormatter
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate

class StartExecuteTimerCoroutine(private val viewModel: TimeControlViewModel) {

    operator fun invoke() = synchronized(viewModel) {
        // Resuming keeps the remaining intervalTime, while a fresh start restarts from the initial
        // value.
        if (viewModel.isResuming) {
            viewModel.isResuming = false
        } else {
            viewModel.intervalTime = viewModel.initialIntervalTime
        }
        viewModel.timer?.cancel()
        viewModel.chronoTime = Duration(seconds = 7)
        viewModel.intervalType = IntervalStep.EXECUTE
        viewModel.timeMode = viewModel.timeModeType.value
        viewModel.timer = Timer().apply {
            scheduleAtFixedRate(delay = 0, period = 1000) { synchronized(viewModel) {
                // Drops a tick from a timer already replaced, since cancel does not stop a tick
                // that is already running.
                if (viewModel.timer !== this@apply) return@scheduleAtFixedRate
                // With initialIntervalTime 3, ticks show 3, 2, 1, 0 at progress 1.0 down to 0, and
                // the fifth tick sees -1.
                if (viewModel.intervalTime >= 0) {
                    viewModel.formattedTime = ClockFormatter.toTime(viewModel.intervalTime)
                    viewModel.percentage =
                        viewModel.intervalTime.toFloat() / viewModel.initialIntervalTime
                    viewModel.publishUiState()
                    viewModel.intervalTime -= 1
                } else {
                    if (viewModel.selectedTab.get() < viewModel.intervalsData.repetitions) {
                        viewModel.selectedTab.set(viewModel.selectedTab.get() + 1)
                        viewModel.startTimer()
                    } else {
                        viewModel.reset()
                    }
                }
            } }
        }
    }
}
