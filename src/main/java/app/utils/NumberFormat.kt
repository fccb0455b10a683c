package app.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** value rounded half-up to decimals decimals. */
fun roundDecimals(decimals: Int, value: Float): Float =
    BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

/** The number without a trailing ".0": 12.0 gives "12", 12.5 gives "12.5". */
fun formatNumber(value: Float): String =
    if (value % 1f == 0f) value.toInt().toString() else value.toString()
