/*
 * A shared (String) -> Unit callback that ignores every string it receives.
 */
package app.workout.ui

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
