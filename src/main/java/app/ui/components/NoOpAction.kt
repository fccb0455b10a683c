/*
 * Zero-argument action that does nothing when invoked and returns Unit.
 */
package app.ui.components

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
