package app.workout.ui2

/**
 * Callback that ignores its argument and returns null.
 */
internal object NoOpCallback : (Any?) -> Any? {
    /**
     * Always returns null, whatever the argument, including null itself.
     */
    override fun invoke(item: Any?): Any? = null
}
