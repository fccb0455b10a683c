/*
 * Holds the last-weight state: a loading flag and optional current weight data.
 */
package app.health.weight

import com.zalnerix.common.entities.api.home.CurrentWeightData

data class LastWeightUiState(
    val loading: Boolean = false,
    val currentWeightData: CurrentWeightData? = null
)
