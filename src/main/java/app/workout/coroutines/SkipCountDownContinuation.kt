package app.workout.coroutines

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
            TimeModeType.RECUPERATION -> viewModel.startTimer()
            TimeModeType.COMPLETED -> viewModel.launchCompletionCheck()
            else -> { }
        }
    }
}
