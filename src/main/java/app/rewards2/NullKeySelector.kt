/*
 * Key selector that ignores its item and always returns null.
 */
package app.rewards2

object NullKeySelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
