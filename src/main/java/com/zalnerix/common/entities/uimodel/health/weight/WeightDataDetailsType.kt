/*
 * Names the body measures of a weighing's detail rows: WeightDataMapper tags each formatted value
 * with one, and the entry gives that row its label and icon.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/** The measures the weighing history lists and charts, in tab order, each with its tab label and icon. */
enum class WeightDataDetailsType(@StringRes val resourceText: Int, @DrawableRes val resourceIcon: Int) {
    /**
     * Declaration order sets the ordinals, while WeightDataMapper builds its rows in its own
     * order, so reordering here leaves that list unchanged.
     */
    WEIGHT(R.string.txt_weight_type_weight, R.drawable.ic_weight),
    BODY_FAT(R.string.txt_weight_type_body_fat, R.drawable.ic_body_fat),
    MUSCLE_MASS(R.string.txt_weight_type_muscle_mass, R.drawable.ic_muscle),
    IMC(R.string.txt_weight_type_imc, R.drawable.ic_imc),
    VISCERAL_FAT(R.string.txt_weight_type_visceral_fat, R.drawable.ic_visceral_fat),
    BASAL_METABOLISM(R.string.txt_weight_type_basal_metabolism, R.drawable.ic_basal_metabolism),
    /**
     * No weighing stores this value; the mapper derives it as basal metabolism times the activity
     * factor, e.g. 1500 kcal × 1.55 (MODERATE) = 2325 kcal.
     */
    DIARY_CALORIES(R.string.txt_weight_type_diary_calories, R.drawable.ic_daily_calories),
    PORCENTAGE_WATER(R.string.txt_weight_type_water, R.drawable.ic_water)
}
