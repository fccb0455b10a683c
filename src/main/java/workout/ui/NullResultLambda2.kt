package workout.ui

/**
 * Function that ignores its argument and always returns null.
 */
object NullResultLambda2 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // The argument is never read, so any input, null included, yields null.
        return null
    }
}
