/*
 * A place-selection callback that ignores the place id and does nothing.
 */
package app.booking.ui

object NoOpStringLambda5 : (String) -> Unit {
    override fun invoke(placeId: String) = Unit
}
