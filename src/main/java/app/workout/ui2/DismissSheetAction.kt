package app.workout.ui2

import androidx.compose.runtime.MutableState

/**
 * Click handler that runs onDismiss first, then sets visibleState to false.
 */
class DismissSheetAction(
    private val visibleState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        visibleState.value = false
    }
}
