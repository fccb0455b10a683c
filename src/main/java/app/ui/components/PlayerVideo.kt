/*
 * Holds two nullable URL strings, custom and basic; either may be null.
 */
package app.ui.components

data class PlayerVideo(
    val urlCustom: String?,
    val urlBasic: String?,
)
