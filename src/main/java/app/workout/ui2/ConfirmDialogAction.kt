/*
 * No-argument callback that runs onConfirm first and only then sets the shared visibility state to
 * true.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class ConfirmDialogAction(
    private val visibleState: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onConfirm()
        visibleState.value = true
    }
}
