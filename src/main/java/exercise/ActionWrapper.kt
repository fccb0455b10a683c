/*
 * Wraps a no-argument action as a function object, so calling it just runs that action.
 */
package exercise

class ActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
