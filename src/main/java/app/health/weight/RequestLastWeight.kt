package app.health.weight

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the member's last weighing and puts it in [viewModel]'s state (scale.ui.ScaleTab runs it
 * on each resume); a failed request leaves no weight, as LastWeightViewModel.requestLastWeightData does.
 */
suspend fun requestLastWeight(viewModel: LastWeightViewModel) {
    val weight = withContext(Dispatchers.IO) {
        viewModel.currentWeightRepository.getCurrentWeight()
    }
    viewModel.uiState.value = LastWeightUiState(currentWeightData = (weight as? Result.Success)?.data)
}
