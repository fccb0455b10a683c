/*
 * Bundles three text strings, head, title and footer, all defaulting empty.
 */
package app.ui.components

data class ConfigBoxData(
    val headText:String="",
    val titleText:String="",
    val footerText:String=""
)
