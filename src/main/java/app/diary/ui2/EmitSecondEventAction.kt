/*
 * A no-argument action that forwards HomeAction.EmitSecondEvent to the given callback on every
 * call.
 */
package app.diary.ui2

import app.home.HomeAction

private class EmitSecondEventAction(
    private val onAction: (HomeAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(HomeAction.EmitSecondEvent)
    }
}
