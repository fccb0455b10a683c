package melrotec

/**
 * A duration of hours, minutes, seconds (and milliseconds), the [Time] the timers and pickers build.
 */
data class Duration(
    override var hours: Int = 0,
    override var minutes: Int = 0,
    override var seconds: Int = 0,
    var milliseconds: Int = 0
) : Time
