/*
 * Holds nullable texts: title defaults to an empty string, while subtitle and descripton default
 * to null.
 */
package app.ui.components

data class TitleSubtitleAndDescriptionConfig(
	val title: String? = "",
	val subtitle: String? = null,
	val descripton: String? = null,
)
