package app.util

import java.util.Locale

/** [value] with exactly [decimals] decimals in the device's locale (scale.ui.ScaleMeasurements' boxes). */
fun format(value: Double, decimals: Int): String =
    String.format(Locale.getDefault(), "%.${decimals}f", value)
