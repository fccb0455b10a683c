package app.health.weight

import app.health.weight.WeightClassicDetailViewModel.StateEvent
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeWeightHistory(viewModel: WeightClassicDetailViewModel) {
    viewModel.eventState.value = StateEvent(
        loading = true
    )

    // A timestamp that is not a weighing id skips the call and yields null, which lands in the error branch below.
    val result = withContext(Dispatchers.IO) {
        viewModel.weightTimestamp.toIntOrNull()?.let { timeStamp ->
            viewModel.healthTestRepository.removeWeighingHistoryRegistry(timeStamp)
        }
    }

    if (result is Result.Success) {
        viewModel.eventState.value = StateEvent(removeHistorySuccess = true)
    } else {
        viewModel.eventState.value = StateEvent(removeHistoryError = true)
    }
}
