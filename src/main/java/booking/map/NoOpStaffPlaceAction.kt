/*
 * A click handler that does nothing, given to map cells that match no position or item.
 */
package booking.map

object NoOpStaffPlaceAction : () -> Unit {
    override fun invoke() {}
}
