/*
 * Wraps a ToolbarConfig so that invoking it calls that state's onClickClose.
 */
package app.ui.components

private class ToolbarCloseLambda(private val state: ToolbarConfig) : Function0<Unit> {
    override fun invoke() {
        state.onClickClose()
    }
}
