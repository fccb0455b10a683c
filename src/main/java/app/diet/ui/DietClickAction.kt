/*
 * Click handler that, on each call, reads the current home diet state and routes to the primary,
 * secondary or dismiss callback.
 */
package app.diet.ui

import androidx.compose.runtime.State
import com.zalnerix.common.entities.api.diet.DietViewData
import diet.home.DietHomeViewModel.HomeDietUiState

class DietClickAction(
    private val onPrimary: (DietViewData?) -> Unit,
    private val onSecondary: (DietViewData?) -> Unit,
    private val onDismiss: () -> Unit,
    private val dietState: State<HomeDietUiState>
): () -> Unit {
    override fun invoke() {
        // requestLOPD is checked first, so with both flags true only onPrimary runs; both
        // callbacks that get data receive both flags, and with both flags false onDismiss runs
        // with no data.
        when {
            dietState.value.requestLOPD -> onPrimary(
                DietViewData(
                    requestLOPD = dietState.value.requestLOPD,
                    generateDiet = dietState.value.generateDiet
                )
            )
            dietState.value.generateDiet -> onSecondary(
                DietViewData(
                    requestLOPD = dietState.value.requestLOPD,
                    generateDiet = dietState.value.generateDiet
                )
            )
            else -> onDismiss()
        }
    }
}
