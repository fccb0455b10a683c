package extensions

import numbers.NumberFormatter

/** Centimetres in feet (the imperial height the settings screens show; 180 cm is 5.91). */
fun Number.measurementConverted(): Double = NumberFormatter.centimetersToFeet(toDouble())

/** Kilograms in pounds. */
fun Number.weightConverted(): Double = NumberFormatter.kilogramsToPounds(toDouble())

/** The value rounded half up to [decimals] decimals. */
fun Double.roundNumber(decimals: Int): Double = NumberFormatter.round(this, decimals)

/** The value as text with up to two decimals in the device's locale ("5,91" in Spanish). */
fun Double.toLocalizedString(): String = NumberFormatter.format(this)
