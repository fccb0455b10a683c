/*
 * Shared no-op zero-argument callback: invoking it does nothing.
 */
package workout.ui

object EmptyAction : Function0<Unit> {

    override fun invoke() {}
}
