/*
 * Ignores its argument and returns null; INSTANCE is one shared copy.
 */
package app.workout.ui

internal class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null

    companion object {
        val INSTANCE = NullResultLambda()
    }
}
