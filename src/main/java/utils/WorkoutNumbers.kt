package utils

import numbers.NumberFormatter

/** The value rounded half up to [decimals] decimals. */
fun Double.roundToDecimals(decimals: Int): Double = NumberFormatter.round(this, decimals)

/** The value as text with up to two decimals and no trailing zeros, in the device's locale. */
fun Double.formatDecimal(): String = NumberFormatter.format(this)

/** The value rounded half up to a whole number (a distance in whole metres). */
fun roundToWhole(value: Double): Int = Math.round(value).toInt()
