package app.workout.coroutines

import app.workout.ui2.TimerMode
import exercise.IntervalStep

// Coroutine state machine: pause
class TimerPauseContinuation(
    private val vm: TimeControlViewModel
) {
    /**
     * isPaused is always set, even when no branch matches, in which case the chrono keeps running.
     * Holds the view model's lock, as the rest and execute ticks do, so no tick interleaves with it.
     */
    suspend operator fun invoke(): Unit = synchronized(vm) {
        vm.isPaused.set(true)
        if (vm.timeModeType == TimerMode.CHRONOMETER) {
            vm.timer?.cancel()
            vm.publishUiState()
        } else if (vm.timeModeType == TimerMode.TIMER && vm.intervalType == IntervalStep.DOWNCOUNT) {
            vm.timer?.cancel()
            // While counting down, a pause bumps restTime. The rest phase bumps downCount instead,
            // so each pause adjusts the counter of the other phase.
            vm.restTime++
            vm.publishUiState()
        } else if (vm.timeModeType == TimerMode.TIMER && vm.intervalType == IntervalStep.RESTTIME) {
            vm.timer?.cancel()
            vm.downCount++
            vm.publishUiState()
        } else if (vm.timeModeType == TimerMode.INTERVALS && vm.intervalType == IntervalStep.DOWNCOUNT) {
            vm.timer?.cancel()
            vm.restTime++
            vm.publishUiState()
        } else if (vm.timeModeType == TimerMode.INTERVALS && vm.intervalType == IntervalStep.RESTTIME) {
            vm.timer?.cancel()
            vm.downCount++
            vm.publishUiState()
        } else if (vm.timeModeType == TimerMode.INTERVALS && vm.intervalType == IntervalStep.EXECUTE) {
            vm.timer?.cancel()
            // Only the INTERVALS execute phase adjusts intervalTime.
            vm.intervalTime++
            vm.publishUiState()
        }
    }
}
