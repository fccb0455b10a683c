/*
 * Callbacks for a retry and for picking a position by index.
 */
package app.training.view

interface SelectionListener {
    fun onRetry()

    fun onPositionSelected(position: Int)
}
