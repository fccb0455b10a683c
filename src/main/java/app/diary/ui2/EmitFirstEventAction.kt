/*
 * Wraps a callback as a no-argument action that always sends HomeAction.EmitFirstEvent.
 */
package app.diary.ui2

import app.home.HomeAction

private class EmitFirstEventAction(
    private val onAction: (HomeAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(HomeAction.EmitFirstEvent)
    }
}
