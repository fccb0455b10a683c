package app.healthtest.adapters

/**
 * Callback that receives the path of a chosen download.
 */
interface DownloadListener {
    fun onSelected(filePath: String)
}
