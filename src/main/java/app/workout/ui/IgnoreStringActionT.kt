/*
 * Accepts a String and ignores it, for callers needing a handler.
 */
package app.workout.ui

internal object IgnoreStringActionT : Function1<String, Unit> {
    override fun invoke(text: String) {}
}
