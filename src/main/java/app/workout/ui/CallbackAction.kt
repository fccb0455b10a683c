/*
 * Wraps a no-argument callback in an object that forwards every call.
 */
package app.workout.ui

class CallbackAction(
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
