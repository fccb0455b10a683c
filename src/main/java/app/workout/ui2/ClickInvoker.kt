/*
 * Wraps a click lambda as an object usable wherever () -> Unit is expected.
 */
package app.workout.ui2

/**
 * Click dispatch wrapper.
 */
class ClickInvoker(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
