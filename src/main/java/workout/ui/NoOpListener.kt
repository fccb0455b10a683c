package workout.ui

import melrotec.Time

/**
 * A global listener that ignores its argument.
 */
private object NoOpListener : (Time) -> Unit {
    /**
     * Accepts any Time value and does nothing with it.
     */
    override fun invoke(it: Time) = Unit
}
