/*
 * Sends a classic weighing to the measurements repository and reports the outcome through
 * eventState. It posts loading first, then exactly one success or error event once the call
 * returns.
 */
package app.health.weight

import app.health.weight.WeightClassicDetailViewModel.StateEvent
import app.result.Result
import com.zalnerix.common.entities.api.health.WeightMeasurementData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveBasculeData(viewModel: WeightClassicDetailViewModel) {
    viewModel.eventState.value = StateEvent(
        loading = true,
    )
    // With no weightData the function returns here, so loading stays true and no success or error
    // event follows.
    val weightItemClassicUiModel =
        viewModel.weightData ?: return
    val weightMeasurement = WeightMeasurementData(
        weightData = weightItemClassicUiModel.weight,
        bmi = weightItemClassicUiModel.imc,
        skeletalMuscleMass = weightItemClassicUiModel.muscleMass,
        bodyWaterRate = weightItemClassicUiModel.percentageWater,
        bodyProtein = weightItemClassicUiModel.calories,
        bodyFatLevel = weightItemClassicUiModel.bodyFat,
        fatMass = weightItemClassicUiModel.adiposity,
        basalMetabolism = weightItemClassicUiModel.tmb,
        timeStamp = weightItemClassicUiModel.timestamp
    )

    val result = withContext(Dispatchers.IO) {
        viewModel.sendWeightMeasurementsRepository.sendMeasurements(data = weightMeasurement)
    }

    // Any result that is not Result.Success, whatever its type, ends in the save error event.
    if (result is Result.Success) {
        viewModel.eventState.value = StateEvent(saveDataSuccess = true)
    } else {
        viewModel.eventState.value = StateEvent(saveDataError = true)
    }
}
