package util

/**
 * Adds a time's parts into one count: [value] times [multiplier], plus [plus] and [extra]
 * (minutes * 60 + hours already in seconds + seconds).
 */
object HashCombiner {
    fun combineTime(value: Int, multiplier: Int, plus: Int, extra: Int): Int = value * multiplier + plus + extra
}
