/*
 * Declares callbacks that report readiness, or a failure with an error message string.
 */
package app.callbacks4

interface ResultListener {
    fun onReady()
    fun onError(error: String)
}
