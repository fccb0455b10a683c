/*
 * Extends the message callback with start and stop notifications for implementers.
 */
package app.messaging

interface ActionListener: MessageListener {
    fun onStart()
    fun onStop()
}
