/*
 * Wraps a no-argument lambda in a class; invoking the wrapper runs it.
 */
package app.ui.components

class ActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
