/*
 * Click handler that sends the current diet day and position from state to the selection callback,
 * using position 0 when data is null.
 */
package app.diet.ui

import androidx.compose.runtime.State
import com.zalnerix.common.entities.api.diet.DietViewData
import diet.home.DietHomeViewModel.HomeDietUiState

class DietSelectAction(
    private val onDietSelected: (DietViewData?) -> Unit,
    private val dietState: State<HomeDietUiState>
) : () -> Unit {
    override fun invoke() = onDietSelected(
        DietViewData(
            dietDay = dietState.value.data?.dietDay,
            dietPosition = dietState.value.data?.dietPosition ?: 0
        )
    )
}
