package app.workout.coroutines

import app.workout.ui2.TimerMode

/**
 * Change the selected type to the time control.
 */
internal class ChangeSelectedType(viewModel: TimeControlViewModel, type: TimerMode) {
    private val viewModel = viewModel
    private val type = type
    operator fun invoke() {
        // Stores the mode's value rather than the enum, then republishes so the UI shows the
        // change.
        viewModel.timeMode = type.value
        viewModel.publishUiState()
    }
}
