/*
 * String callback that drops its argument, serving as a no-op handler.
 */
package app.workout.ui

internal object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(text: String) {}
}
