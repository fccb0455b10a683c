/*
 * Callback the downloads list calls with the tapped item's url.
 */
package app.healthtest.adapters

fun interface DownloadListener {
    fun onSelected(filePath: String)
}
