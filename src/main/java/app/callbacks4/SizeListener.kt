/*
 * Declares one callback that receives the new width and height as integers.
 */
package app.callbacks4

interface SizeListener {
    fun onSizeChanged(width: Int, height: Int)
}
