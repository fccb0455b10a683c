/*
 * Applies new interval settings to the timer view model. It stores the data, derives the rest
 * countdown and the execute time from their hour, minute and second parts, and then publishes the
 * UI state.
 */
package app.workout.coroutines

import util.HashCombiner
import exercise.TimeControlData

internal fun TimeControlViewModel.changeIntervalsData(data: TimeControlData) {
    intervalsData = data
    // Initial and current values get the same result, so both timers restart from their full
    // length.
    initialDownCount = HashCombiner.combineTime(
        data.restTime.minutes,
        60,
        data.restTime.hours * 60 * 60,
        data.restTime.seconds
    )
    downCount = HashCombiner.combineTime(
        data.restTime.minutes,
        60,
        data.restTime.hours * 60 * 60,
        data.restTime.seconds
    )
    initialIntervalTime = HashCombiner.combineTime(
        data.executeTime.minutes,
        60,
        data.executeTime.hours * 60 * 60,
        data.executeTime.seconds
    )
    intervalTime = HashCombiner.combineTime(
        data.executeTime.minutes,
        60,
        data.executeTime.hours * 60 * 60,
        data.executeTime.seconds
    )
    publishUiState()
}
