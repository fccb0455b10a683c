/*
 * A click handler that does nothing, given to place markers that have no reservation.
 */
package booking.map

object NoOpPlaceAction : () -> Unit {
    override fun invoke() {}
}
