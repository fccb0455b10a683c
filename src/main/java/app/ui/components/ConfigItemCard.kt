/*
 * Holds the display data for one config card; the photo, subtitle, count, percentage text and
 * progress bar are optional, and the flags decide whether the photo and progress bar appear.
 */
package app.ui.components

data class ConfigItemCard(
    val photo: Any? = "https://cdn.example/tasks/no-photo.jpg",
    val photoSecundary: String? = null,
    val title: String,
    val subtitle: String? = null,
    val infoAction: String? = null,
    val infoCount: String? = null,
    val infoPercentage: String? = "",
    val isEnablePercentage: Boolean = false,
    val isEnablePhoto: Boolean = false,
    val percent: Float = 0f
)
