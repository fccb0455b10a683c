/*
 * Lists the body measurements that can be shown, pairing each with the string and drawable
 * resources for its label and icon.
 */
package app.health.weightgraph

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/**
 * MetricSummary resolves labelRes with stringResource and iconRes with painterResource.
 */
enum class BodyMetric(@param:StringRes val labelRes: Int, @param:DrawableRes val iconRes: Int) {
    BMI(R.string.txt_imc_label, R.drawable.ic_imc),
    FAT(R.string.txt_body_fat_label, R.drawable.ic_body_fat),
    MUSCLE(R.string.txt_muscle_mass_label, R.drawable.ic_muscle),
    VISCERALFAT(R.string.txt_adiposity_fat_label, R.drawable.ic_visceral_fat),
    WATER(R.string.txt_percentage_of_water_label, R.drawable.ic_water)
}
