/*
 * Callable object that runs the owner's onClickBack callback when invoked.
 */
package app.ui.components

class ClickForwarder(
    val owner: ToolbarConfig
) : Function0<Unit> {
    override fun invoke() {
        return owner.onClickBack.invoke()
    }
}
