/*
 * A callable that ignores its argument and always returns null.
 */
package workout.ui

object NullResultFunction {
    operator fun invoke(it: Any?): Any? = null
}
