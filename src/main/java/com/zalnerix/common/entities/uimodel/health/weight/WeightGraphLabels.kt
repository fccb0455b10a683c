package com.zalnerix.common.entities.uimodel.health.weight

import android.content.Context
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import numbers.NumberFormatter

/** A body segment's mass in kg as the centre shows masses: pounds when its length unit is not "cm", one decimal. */
private fun massText(valueKg: Float, settings: RegionalConfigurationDataSettings): String {
    val value = if (settings.centimetersText != "cm") NumberFormatter.kilogramsToPounds(valueKg.toDouble()) else valueKg.toDouble()
    return "${NumberFormatter.format(NumberFormatter.round(value, 1))} ${settings.kilogramsText}"
}

/** The body graph's muscle label of a segment, e.g. "Muscle: 3.2 kg". */
fun getMuscleLabel(valueKg: Float, context: Context, settings: RegionalConfigurationDataSettings): String =
    "${context.getString(R.string.txt_muscle)}: ${massText(valueKg, settings)}"

/** The body graph's fat label of a segment, e.g. "Fat: 1.1 kg". */
fun getGreaseLabel(valueKg: Float, context: Context, settings: RegionalConfigurationDataSettings): String =
    "${context.getString(R.string.txt_grease)}: ${massText(valueKg, settings)}"
