/*
 * Screen state for an external activity, which defaults to loading with no data.
 */
package app.externalactivity

import com.zalnerix.common.entities.api.onboarding.GetSheduleTask

data class ExternalActivityUiState(
    val externalActivityData: GetSheduleTask? = null,
    val loading: Boolean = true,
)
