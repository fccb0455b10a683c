package melrotec

/**
 * A time of hours, minutes and seconds, as the time pickers show and return it.
 */
interface Time {
    val hours: Int
    val minutes: Int
    val seconds: Int
}

data class FullTime(
    override val hours: Int,
    override val minutes: Int,
    override val seconds: Int
) : Time
