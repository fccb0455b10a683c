/*
 * Stateless mapper that ignores its argument and always returns null.
 */
package app.workout.ui

internal object NullResultMapper : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
