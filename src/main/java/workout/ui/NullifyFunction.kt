package workout.ui

/**
 * A global object that ignores its argument and returns null.
 */
private object NullifyFunction : (Any?) -> Any? {
    /**
     * Any input, including null, maps to null.
     */
    override fun invoke(it: Any?): Any? = null
}
