/*
 * Holds two nullable image URL strings, custom and basic; either may be null.
 */
package app.ui.components

data class PlayerPreviewImage(
    val urlCustom: String?,
    val urlBasic: String?,
)
