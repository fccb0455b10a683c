/*
 * No-op String callback; the given text is discarded on every call.
 */
package app.workout.ui

internal object IgnoreStringActionG : Function1<String, Unit> {
    override fun invoke(text: String) {}
}
