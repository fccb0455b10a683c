package app.health.weight

import app.health.weightgraph.BodyMetric
import app.ui.support.asUiBmiHealthStatus
import app.ui.support.asUiBodyFatHealthStatus
import app.ui.support.asUiBoneMassHealthStatus
import app.ui.support.asUiMuscleHealthStatus
import app.ui.support.asUiVisceralFatHealthStatus
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WeightDetailsProViewModel.getData() {

    // Both lists are built first and published together in a single state write, so the UI never
    // sees one filled and the other still empty.
    weightDataProState.value = WeightDetailsProViewModel.WeightDataProUiState(
        healthStatus = withContext(Dispatchers.IO) {
            // One status per enum entry, in declaration order. The when has no else branch, so a
            // new metric fails compilation until it is handled here.
            BodyMetric.values().map { bodyMetric ->
                when (bodyMetric) {
                    BodyMetric.BMI -> manager.bmiCategory(weightData.imc).asUiBmiHealthStatus()
                    BodyMetric.BODY_FAT -> manager.bodyFatCategory(
                        gender = weightData.gender,
                        age = weightData.age,
                        bodyFat = weightData.bodyFatPercentage
                    ).asUiBodyFatHealthStatus()

                    BodyMetric.MUSCLE_MASS -> manager.muscleCategory(
                        gender = weightData.gender,
                        age = weightData.age,
                        muscleMass = weightData.muscleMass
                    ).asUiMuscleHealthStatus()

                    BodyMetric.VISCERAL_FAT -> manager.visceralFatCategory(weightData.visceralFat)
                        .asUiVisceralFatHealthStatus()

                    // Bone mass is rated from gender and the water percentage, not from age.
                    BodyMetric.BONE_MASS -> manager.boneMassCategory(
                        gender = weightData.gender,
                        bodyWaterRate = weightData.percentageWater
                    ).asUiBoneMassHealthStatus()
                }
            }
        },
        healthData = withContext(Dispatchers.IO) {
            // Regional and activity settings are read on IO along with the mapping, because the
            // repository calls may block.
            WeightDataMapper.getListWeightDetailsBascule(
                weightDataPro = weightData,
                regionalSettings = settingsRepository.regionalSettings(),
                activityLevel = ActivityLevel.getType(settingsRepository.userSettings().activityLevel)
            )
        }
    )
}
