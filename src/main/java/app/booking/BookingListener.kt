/*
 * Callbacks for booking hub connection, cancel, error and exception events.
 */
package app.booking

interface BookingListener {
    fun onConnected()
    fun onError(message: String)
    fun onCanceled()
    fun onBookingException(exception: BookingException)
}
