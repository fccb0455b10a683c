/*
 * A single shared function object that ignores its argument and returns null.
 */
package app.weight.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(instance: Any?): Any? {
        return null
    }
}
