/*
 * Sets a fresh StateEvent with both error flags false, so each of its other fields takes its
 * constructor default.
 */
package app.health.weight

import app.health.weightgraph.BodyMetric
import app.ui.support.bmiStatus
import app.ui.support.bodyFatStatus
import app.ui.support.boneMassStatus
import app.ui.support.muscleStatus
import app.ui.support.visceralFatStatus
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the pro detail screen's state in one assignment: a status for each body metric and a list
 * of detail rows. Both lists are computed on Dispatchers.IO, one after the other, and only then
 * written together to weightDataProState. The collected uiState therefore never shows one new list
 * beside an old or empty one. The function is launched from loadData in viewModelScope.
 */
internal suspend fun WeightDetailsProViewModel.getData() {

    weightDataProState.value = WeightDetailsProViewModel.WeightDataProUiState(
        healthStatus = withContext(Dispatchers.IO) {
            // Yields one status per BodyMetric entry, in declaration order; because the when is
            // used as a value, a new entry fails to compile until it gets a branch.
            BodyMetric.values().map { bodyMetric ->
                when (bodyMetric) {
                    BodyMetric.BMI -> manager.bmiCategory(weightData.imc).bmiStatus()
                    BodyMetric.FAT -> manager.bodyFatCategory(
                        sex = weightData.gender,
                        age = weightData.age,
                        bodyFat = weightData.bodyFatPercentage
                    ).bodyFatStatus()

                    BodyMetric.MUSCLE -> manager.muscleCategory(
                        sex = weightData.gender,
                        age = weightData.age,
                        muscle = weightData.muscleMass
                    ).muscleStatus()

                    BodyMetric.VISCERALFAT -> manager.visceralFatCategory(weightData.visceralFat)
                        .visceralFatStatus()

                    BodyMetric.WATER -> manager.boneMassCategory(
                        sex = weightData.gender,
                        boneMass = weightData.percentageWater
                    ).boneMassStatus()
                }
            }
        },
        healthData = withContext(Dispatchers.IO) {
            // Reads the regional settings and the stored activity level on this IO context before
            // mapping the weighing into rows.
            WeightDataMapper.getListWeightDetailsBascule(
                weightDataPro = weightData,
                regionalSettings = settingsRepository.getRegionalSettings(),
                activityLevel = ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel)
            )
        }
    )
}
