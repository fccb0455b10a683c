/*
 * Sets a new rest time on the timer view model and publishes the updated UI state.
 */
package app.workout.coroutines

import melrotec.Time

class ChangeRestTimeValue(
    private val viewModel: TimeControlViewModel,
    private val time: Time
) {
    fun run() {
        // Rest time converted to seconds
        viewModel.initialDownCount = time.hours*3600+60*time.minutes+time.seconds
        // Both counters start out equal. For example, 0 h 1 min 30 s gives 90.
        viewModel.downCount = time.hours*3600+60*time.minutes+time.seconds
        viewModel.intervalsData.restTime = time
        viewModel.publishUiState()
    }
}
