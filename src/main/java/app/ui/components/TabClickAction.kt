/*
 * Binds a fixed tab index to a callback invoked without arguments.
 */
package app.ui.components

class TabClickAction(private val tabIndex: Int, private val onClick: (num: Int) -> Unit): () -> Unit {
    override fun invoke() = onClick(tabIndex)

}
