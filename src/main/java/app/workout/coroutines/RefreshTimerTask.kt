/*
 * Each timer run formats and publishes the elapsed seconds before counting up, so the first tick
 * shows the starting value.
 */
package app.workout.coroutines

import java.util.TimerTask
import app.ui.support.ClockFormatter

class RefreshTimerTask(private val owner: TimeControlViewModel) : TimerTask() {
    override fun run() {
        owner.chronoTime = ClockFormatter.format(owner.elapsedSeconds)
        owner.publishUiState()
        owner.elapsedSeconds++
    }
}
