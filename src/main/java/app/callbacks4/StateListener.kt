/*
 * Declares callbacks for load start, load end and cancellation requests.
 */
package app.callbacks4

interface StateListener {
    fun onLoadStart()
    fun onLoadEnd()
    fun cancel()
}
