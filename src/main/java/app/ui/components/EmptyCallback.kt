/*
 * Zero-argument callback whose invocation does nothing and returns Unit.
 */
package app.ui.components

object EmptyCallback : Function0<Unit> {
    override fun invoke() = Unit
}
