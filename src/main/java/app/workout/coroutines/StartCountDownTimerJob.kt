/*
 * Runs a rest countdown on a java.util.Timer that ticks once a second from time zero, publishing
 * the formatted time and the remaining fraction on each tick. A resume keeps the current restTime,
 * while a fresh start reloads initialRestTime. Every tick except the first plays a short beep, and
 * a long beep marks the end.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import app.workout.ui2.TimerMode
import exercise.IntervalStep
import kotlinx.coroutines.launch
import app.ui.support.ClockFormatter
import melrotec.Duration
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

fun TimeControlViewModel.startCountDownTimerJob() {
    val delay = AtomicBoolean(true)

    // Inicializar tiempo
    restTime = if (isResuming) {
        isResuming = false
        restTime
    } else {
        initialRestTime
    }

    // Any earlier timer is cancelled first, so it cannot keep decrementing the same restTime
    // alongside the new one.
    timer?.cancel()
    elapsedSeconds = 0
    chronoTime = Duration()
    intervalType = IntervalStep.DOWNCOUNT
    timeMode = timeModeType.value

    timer = Timer().apply {
        scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // With initialRestTime 3, the ticks show 3, 2, 1 and 0 at fractions 1.0, 0.67,
                // 0.33 and 0, and the fifth tick finds -1.
                if (restTime >= 0) {
                    formattedTime = ClockFormatter.formatSeconds(restTime)
                    percentage = restTime / initialRestTime.toFloat()
                    publishUiState()

                    if (delay.compareAndSet(true, false)) {
                        // First second: skip sound and just decrement
                    } else {
                        viewModelScope.launch {
                            playSound(isLongBeep = false)
                        }
                    }
                    restTime--
                } else {
                    viewModelScope.launch {
                        playSound(isLongBeep = true)
                    }
                    when (timeModeType) {
                        TimerMode.TIMER -> startTimer()
                        TimerMode.INTERVALS -> launchCompletionCheck()
                        else -> {}
                    }
                }
            }
        }, 0, 1000)
    }
}
