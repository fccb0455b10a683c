/*
 * Pairs a preview image with its video for one player component.
 */
package app.ui.components

data class PlayerComponentConfig(
    val image: PlayerPreviewImage,
    val video: PlayerVideo
)
