/*
 * Starts or resumes the view model's timer. It first marks the timer running and records the mode
 * and restart flag. It then picks one start path from the mode and the current interval step. The
 * chronometer path schedules its own repeating task, and the other paths hand off to view-model
 * methods. A combination with no matching branch changes only the flags.
 */
package app.workout.coroutines

import app.workout.ui2.TimerMode
import exercise.IntervalStep
import melrotec.Duration

class TimeControlStartAction(
    private val viewModel: TimeControlViewModel,
    private val timerMode: TimerMode,
    private val restart: Boolean
) {

    operator fun invoke() {
        viewModel.run {
            // Modo Funcionamiento y Control estado del timer
            isPaused.set(false)
            isStarted.set(true)
            timeModeType = timerMode
            isResuming = restart

            when {
                timerMode == TimerMode.CHRONOMETER -> {
                    if (restart) {
                        // On resume, the elapsed count drops by one and isResuming is cleared at
                        // once. A fresh start zeroes the count and resets chronoTime.
                        elapsedSeconds -= 1
                        isResuming = false
                    } else {
                        elapsedSeconds = 0
                        chronoTime = Duration(0, 0, 7, 0)
                    }
                    downCount = initialDownCount
                    timeMode = timerMode.value

                    val timer = java.util.Timer()
                    // The task runs first with no delay and then every 1000 ms. The Timer is kept
                    // on the view model.
                    timer.scheduleAtFixedRate(RefreshTimerTask(viewModel), 0, 1000)
                    viewModel.timer = timer
                }

                timerMode == TimerMode.TIMER && intervalType == IntervalStep.DOWNCOUNT ->
                    launchStateUpdate()

                timerMode == TimerMode.TIMER && intervalType == IntervalStep.RESTTIME ->
                    startTimer()

                timerMode == TimerMode.INTERVALS && intervalType == IntervalStep.DOWNCOUNT ->
                    launchStateUpdate()

                // When resuming, a rest step continues through startTimer. A fresh start goes
                // through launchStateUpdate instead.
                timerMode == TimerMode.INTERVALS && intervalType == IntervalStep.RESTTIME -> {
                    if (restart) {
                        startTimer()
                    } else {
                        launchStateUpdate()
                    }
                }

                timerMode == TimerMode.INTERVALS && intervalType == IntervalStep.EXECUTE ->
                    launchCompletionCheck()
            }
        }
    }
}
