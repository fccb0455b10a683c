package app.workout.coroutines

import melrotec.Time

class ChangeRestTimeValue(
    private val viewModel: TimeControlViewModel,
    private val time: Time
) {
    fun run() {
        // Rest time converted to seconds
        viewModel.initialDownCount = time.h*3600+60*time.m+time.s
        // Both counters start equal so the countdown begins full; e.g. 0h 1m 30s gives 90.
        viewModel.downCount = time.h*3600+60*time.m+time.s
        viewModel.intervalsData.restTime = time
        viewModel.publishUiState()
    }
}
