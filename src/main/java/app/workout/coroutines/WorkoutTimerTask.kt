/*
 * Runs one tick of the countdown held in TimeControlViewModel. While downCount is zero or more, it
 * publishes that second, its clock text and the fraction left, then decrements. After that, it
 * launches a completion check if selectedTab is below the repetitions outside TIMER mode, or else
 * resets.
 */
package app.workout.coroutines

import app.workout.ui2.TimerMode
import app.ui.support.ClockFormatter
import java.util.TimerTask

class WorkoutTimerTask(val timer: TimeControlViewModel) : TimerTask() {
    // Holds the view model's lock, as pause and the execute ticks do, so no update is lost.
    override fun run(): Unit = synchronized(timer) {
        if (timer.downCount >= 0) {
            timer.elapsedSeconds = timer.downCount
            timer.formattedTime = ClockFormatter.formatSeconds(timer.downCount)
            // For example, a downCount of 30 out of an initialDownCount of 60 gives a percentage
            // of 0.5.
            timer.percentage = timer.downCount.toFloat() / timer.initialDownCount.toFloat()
            timer.publishUiState()
            timer.downCount--
        } else {
            if (timer.selectedTab.get() < timer.intervalsData.repetitions
                && timer.timeModeType != TimerMode.TIMER
            ) {
                timer.launchCompletionCheck()
            } else {
                timer.reset()
            }
        }
    }
}
