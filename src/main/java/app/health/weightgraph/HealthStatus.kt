package app.health.weightgraph

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * Pairs a status label and its colour with the body metric it describes.
 */
data class HealthStatus(
    @StringRes val statusText: Int,
    @ColorInt val colorStatus: Int,
    val type: BodyMetric,
)
