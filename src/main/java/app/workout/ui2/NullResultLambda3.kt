/*
 * A callback that ignores its argument and always returns null.
 */
package app.workout.ui2

class NullResultLambda3 : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
