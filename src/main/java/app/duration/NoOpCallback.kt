/*
 * Shared zero-argument function object whose invoke does nothing when called.
 */
package app.duration

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }

}
