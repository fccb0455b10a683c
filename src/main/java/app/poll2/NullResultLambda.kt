/*
 * A shared function object that ignores its argument and always returns null.
 */
package app.poll2

object NullResultLambda : (Any?) -> Any?{
    override fun invoke(input: Any?): Any? = null
}
