package com.zalnerix.common.entities.uimodel.health.weight

import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/** The measures the weighing history lists and charts, in tab order, each with its tab label. */
enum class WeightDataDetailsType(@StringRes val resourceText: Int) {
    WEIGHT(R.string.txt_weight_type_weight),
    BODY_FAT(R.string.txt_weight_type_body_fat),
    MUSCLE_MASS(R.string.txt_weight_type_muscle_mass),
    IMC(R.string.txt_weight_type_imc),
    VISCERAL_FAT(R.string.txt_weight_type_visceral_fat),
    BASAL_METABOLISM(R.string.txt_weight_type_basal_metabolism),
    DIARY_CALORIES(R.string.txt_weight_type_diary_calories),
    PORCENTAGE_WATER(R.string.txt_weight_type_water)
}
