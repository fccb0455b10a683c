/*
 * A callback that does nothing, with one shared instance kept in the companion.
 */
package app.workout.ui

class NoOpAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}
