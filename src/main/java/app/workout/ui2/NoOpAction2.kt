/*
 * Singleton callback that does nothing, for places that require a handler.
 */
package app.workout.ui2

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
