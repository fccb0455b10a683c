/*
 * Declares a single callback that receives a message as a string.
 */
package app.messaging

interface MessageListener {
    fun onMessage(message: String)
}
