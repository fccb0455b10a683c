/*
 * Shared function object that does nothing, used as a required click handler.
 */
package app.duration

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
