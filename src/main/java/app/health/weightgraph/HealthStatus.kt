/*
 * Pairs a status text resource and a color resource with a body metric.
 */
package app.health.weightgraph

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class HealthStatus(
    @StringRes val statusText: Int,
    @ColorRes val colorStatus: Int,
    val type: BodyMetric,
)
