package app.workout.coroutines

import app.workout.ui2.TimerMode

/**
 * Continuation holder for [TimeControlViewModel.skipCounDown].
 */
class SkipCountDownContinuation(
    private val viewModel: TimeControlViewModel
) {
    /**
     * Executes the logic within a suspend context.
     */
    fun execute() {
        // Only recuperation and completed modes react; any other mode leaves the timer untouched.
        when (viewModel.timeModeType) {
            TimerMode.TIMER -> viewModel.startTimer()
            TimerMode.INTERVALS -> viewModel.launchCompletionCheck()
            else -> { }
        }
    }
}
