package app.training

/** The kinds of calendar log (CalendarLog.type). */
object CalendarLogType {
    /** A session of the member's routine. */
    const val TYPE_APP = 1
    /** A class or exercise logged on its own. */
    const val TYPE_TRAINING = 2
    /** A sport. */
    const val TYPE_SPORT = 3
    /** A machine. */
    const val TYPE_MACHINE = 4
    /** A workout the member validated. */
    const val TYPE_WORKOUT = 5
}
