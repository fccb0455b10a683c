package com.zalnerix.common.entities.uimodel.health.weight

import com.proyecto.elcomplex.tgcustom.R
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
        WeightDataDetails(R.drawable.ic_weight, R.string.txt_weight_label, text(weightData.weight, 1), unitsSetting.kilogramsText),
        WeightDataDetails(R.drawable.ic_imc, R.string.txt_imc_label, text(weightData.imc, 1), ""),
        WeightDataDetails(R.drawable.ic_body_fat, R.string.txt_body_fat_label, text(weightData.bodyFat, 1), "%"),
        WeightDataDetails(R.drawable.ic_muscle, R.string.txt_muscle_mass_label, text(weightData.muscleMass, 1), unitsSetting.kilogramsText),
        WeightDataDetails(R.drawable.ic_visceral_fat, R.string.txt_adiposity_fat_label, text(weightData.visceralFat, 0), ""),
        WeightDataDetails(R.drawable.ic_water, R.string.txt_percentage_of_water_label, text(weightData.percentageWater, 1), "%"),
        WeightDataDetails(R.drawable.ic_basal_metabolism, R.string.txt_basal_metabolism_label, text(weightData.tmb, 0), "Kcal"),
        WeightDataDetails(
            R.drawable.ic_daily_calories,
            R.string.txt_daily_calories_label,
            text(diaryComsumedCalies(activityLevelType, weightData.tmb.toDouble()), 0),
            "Kcal"
        )
    )
}
