/*
 * Swaps argument order, so a (Boolean, Int) call reaches callback as (Int, Boolean).
 */
package app.workout.ui2

class IntBoolCallbackAdapter(private val callback: (Int, Boolean) -> Unit) : (Boolean, Int) -> Unit {
    override fun invoke(first: Boolean, second: Int) { callback(second, first) }
}
