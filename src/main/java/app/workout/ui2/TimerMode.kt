/*
 * Lists the timer modes, each with a stored numeric value and a string resource for its label.
 */
package app.workout.ui2

import com.proyecto.elcomplex.tgcustom.R

enum class TimerMode(
    val value: Int,
    val labelRes: Int
) {
    CHRONOMETER(0, R.string.txt_chronometer),
    TIMER(1, R.string.txt_timer),
    INTERVALS(2, R.string.txt_intervals);

    object TimerModeLookup {
        /**
         * An unknown value falls back to CHRONOMETER; for example, fromValue(7) returns
         * CHRONOMETER.
         */
        fun fromValue(value: Int): TimerMode =
            TimerMode.values().find { it.value == value }
                ?: TimerMode.CHRONOMETER
    }
}
