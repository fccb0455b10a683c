package com.zalnerix.common.entities.uimodel.health.weight

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import numbers.NumberFormatter

/** Turns a weighing into the list of measures its detail screen shows. */
object WeightDataMapper {

    private fun text(value: Float, decimals: Int): String =
        NumberFormatter.format(NumberFormatter.round(value.toDouble(), decimals))

    /**
     * The measures of a classic (bascule) weighing, weight first: weight and muscle mass in the
     * centre's mass unit, BMI, body fat and water in percent, visceral fat as a whole level,
     * basal metabolism and the day's calories (basal metabolism times the activity level) in kcal.
     */
    fun getListWeightDetailsBascule(
        weightData: WeightData,
        unitsSetting: RegionalConfigurationDataSettings,
        activityLevelType: ActivityLevel
    ): ArrayList<WeightDataDetails> = arrayListOf(
        WeightDataDetails(WeightDataDetailsType.WEIGHT, text(weightData.weight, 1), unitsSetting.kilogramsText),
        WeightDataDetails(WeightDataDetailsType.IMC, text(weightData.imc, 1), ""),
        WeightDataDetails(WeightDataDetailsType.BODY_FAT, text(weightData.bodyFat, 1), "%"),
        WeightDataDetails(WeightDataDetailsType.MUSCLE_MASS, text(weightData.muscleMass, 1), unitsSetting.kilogramsText),
        WeightDataDetails(WeightDataDetailsType.VISCERAL_FAT, text(weightData.visceralFat, 0), ""),
        WeightDataDetails(WeightDataDetailsType.PORCENTAGE_WATER, text(weightData.percentageWater, 1), "%"),
        WeightDataDetails(WeightDataDetailsType.BASAL_METABOLISM, text(weightData.tmb, 0), "Kcal"),
        WeightDataDetails(
            WeightDataDetailsType.DIARY_CALORIES,
            text(diaryComsumedCalies(activityLevelType, weightData.tmb.toDouble()), 0),
            "Kcal"
        )
    )

    /** The measures of a pro weighing, as a classic weighing with the same values lists them. */
    fun getListWeightDetailsBascule(
        weightDataPro: WeightDataPro,
        regionalSettings: RegionalConfigurationDataSettings,
        activityLevel: ActivityLevel
    ): ArrayList<WeightDataDetails> = getListWeightDetailsBascule(
        WeightData(
            weight = weightDataPro.weight,
            imc = weightDataPro.imc,
            bodyFat = weightDataPro.bodyFatPercentage,
            muscleMass = weightDataPro.muscleMass,
            visceralFat = weightDataPro.visceralFat,
            percentageWater = weightDataPro.percentageWater,
            tmb = weightDataPro.tmb
        ),
        regionalSettings,
        activityLevel
    )
}
