package formatting

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** The value rounded half up to [decimals] decimals, as text in the device's locale (1.494 -> "1.49", "1,49" in Spanish). */
fun Double.round(decimals: Int): String =
    String.format(Locale.getDefault(), "%.${decimals}f", BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP))

/** The value as a decimal (Double) number, so it can be rounded with [round]. */
fun Float.toDecimal(): Double = toString().toDouble()

/** The value rounded half up to [decimals] decimals (NumberFormatter.round). */
fun Double.roundTo(decimals: Int): Double = numbers.NumberFormatter.round(this, decimals)

/** The value as text with at most two decimals in the device's locale (NumberFormatter.format). */
fun formatDecimal(value: Double): String = numbers.NumberFormatter.format(value)
