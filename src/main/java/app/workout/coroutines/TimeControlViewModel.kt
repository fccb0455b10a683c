/*
 * Holds a workout clock's chronometer, timer and interval-mode state and exposes it as a StateFlow
 * of TimeControlUiState. Counters and flags sit in internal fields that are shared with
 * WorkoutTimerTask and StartExecuteTimerCoroutine, which are handed this view model. configValues
 * turns those fields into a fresh state and decides whether starting is allowed. startTimer
 * schedules a java.util.Timer that ticks every second, reset cancels it and restores the counters,
 * and onCleared cancels it when the view model is cleared.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import exercise.IntervalStep
import exercise.TimeControlData
import app.repository.SettingsRepository
import workout.WorkoutFilterStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.workout.ui2.TimerMode
import app.ui.support.ClockFormatter
import melrotec.Duration
import melrotec.Time
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TimeControlViewModel(
    private val settingsRepository: SettingsRepository,
    private val defaultRestTime: Time,
    internal val soundManager: WorkoutFilterStore
) : ViewModel() {

    // ── State ─────────────────────────────────────────────────────────────
    data class TimeControlUiState(
        val loading: Boolean = false,
        val isStarted: Boolean = false,
        val isPaused: Boolean = false,
        val selectedTabIndex: Int = 0,
        val chronoTime: Time = Duration(),
        val currentTimeTimer: Time = Duration(),
        val percentageTimer: Float = 0f,
        val isEnabledStartBtn: Boolean = false,
        val type: TimerMode = TimerMode.CHRONOMETER,
        val intervalType: IntervalStep = IntervalStep.DOWNCOUNT,
        val intervalsData: TimeControlData? = null,
    )

    private val _uiState = MutableStateFlow(TimeControlUiState())
    val uiState: StateFlow<TimeControlUiState> = _uiState.asStateFlow()

    // ── Internal mutable state ────────────────────────────────────────────
    internal val isStarted = AtomicBoolean(false)
    /**
     * These atomics are set by reset on viewModelScope, while the Timer task runs on the Timer's
     * own thread.
     */
    internal val isPaused = AtomicBoolean(false)
    internal val selectedTab = AtomicInteger(0)

    /**
     * restTime is replaced before the init block runs, so initialDownCount is computed from
     * defaultRestTime.
     */
    internal var intervalsData: TimeControlData = TimeControlData().also { it.restTime = defaultRestTime }

    internal var chronoTime: Time = Duration()
    internal var intervalType = IntervalStep.DOWNCOUNT
    internal var timer: Timer? = null

    /**
     * Set in init as whole seconds, hours * 3600 + minutes * 60 + seconds; e.g. 0 h 1 m 30 s gives
     * 90.
     */
    internal var initialDownCount: Int
    internal var downCount: Int
    internal var initialIntervalTime: Int
    internal var intervalTime: Int
    internal var elapsedSeconds = 0

    internal val initialRestTime: Int
    internal var restTime: Int
    internal var formattedTime: Time = Duration()

    internal var timeMode: Int = 0
    internal var timeModeType: TimerMode = TimerMode.CHRONOMETER

    internal var percentage = 0f

    private var canStart: Boolean = false

    internal var isResuming = false

    private var counter = 0

    // ── Init ──────────────────────────────────────────────────────────────
    init {
        initialDownCount = with(intervalsData.restTime) { hours * 3600 + minutes * 60 + seconds }
        downCount = initialDownCount

        initialIntervalTime = with(intervalsData.executeTime) { hours * 3600 + minutes * 60 + seconds }
        intervalTime = initialIntervalTime

        // initialRestTime comes from countDownTime while initialDownCount comes from restTime; reset()
        // restores each from these values.
        initialRestTime = with(intervalsData.countDownTime) { hours * 3600 + minutes * 60 + seconds }
        restTime = initialRestTime

        // The ui shows a loading state for 400 ms before the first full publish.
        viewModelScope.launch {
            intervalsData.restTime = defaultRestTime
            _uiState.value = TimeControlUiState(loading = true)
            delay(400)

            configValues()
        }
    }

    // ── Config values ─────────────────────────────────────────────────────

    /** Publishes the current counters (each timer tick). */
    internal fun publishUiState() = configValues()

    fun configValues() {
        val countDownSeconds = intervalsData.run {
            restTime.hours * 3600 + restTime.minutes * 60 + restTime.seconds }

        val executeSeconds = intervalsData.run { executeTime.hours * 3600 + executeTime.minutes * 60 + executeTime.seconds
        }

        // The start button is enabled once the selected mode has the times it needs
        canStart = if (TimerMode.CHRONOMETER == TimerMode.TimerModeLookup.fromValue(timeMode)) {
            true
        } else if (TimerMode.TIMER == TimerMode.TimerModeLookup.fromValue(timeMode) && countDownSeconds > 0) {
            true
        } else if (TimerMode.INTERVALS == TimerMode.TimerModeLookup.fromValue(timeMode) && countDownSeconds > 0) {
            executeSeconds > 0 && intervalsData.repetitions > 0
        } else false

        // A whole new state is built from the fields on each call, so a field change shows only
        // after the next publish.
        _uiState.value = TimeControlUiState(
            loading = false,
            isStarted = isStarted.get(),
            isPaused = isPaused.get(),
            selectedTabIndex = timeMode,
            chronoTime = chronoTime,
            currentTimeTimer = formattedTime,
            percentageTimer = percentage,
            isEnabledStartBtn = canStart,
            type = timeModeType,
            intervalType = intervalType,
            intervalsData = intervalsData
        )
    }

    // ── Start ─────────────────────────────────────────────────────────────
    fun startTimer() {
        // A resume keeps counter, downCount and chronoTime; the flag is cleared, so the next start
        // begins fresh.
        if (!isResuming) {
            counter = 0
            downCount = initialDownCount
            chronoTime = Duration()
        } else isResuming = false

        // An earlier Timer is cancelled so that it stops scheduling ticks before the new one
        // begins.
        timer?.cancel()
        intervalType = IntervalStep.RESTTIME
        timeMode = timeModeType.value
        val newTimer = Timer()
        // With zero delay and a 1000 ms period, the first tick comes at once and each later one
        // about a second apart.
        newTimer.scheduleAtFixedRate(WorkoutTimerTask  (this@TimeControlViewModel), 0, 1000)
        timer = newTimer
    }

    fun reset() {
        // Cancelling the Timer first keeps a pending tick from undoing the restored counters.
        viewModelScope.launch {
            timer?.cancel()
            selectedTab.set(0)
            isStarted.set(false)
            isPaused.set(false)

            timeMode = timeModeType.value
            intervalType = IntervalStep.DOWNCOUNT
            isResuming = false
            chronoTime = Duration()
            counter = 0
            downCount = initialDownCount
            intervalTime = initialIntervalTime
            restTime = initialRestTime
            // The displayed time goes back to the full countdown, computed from initialDownCount.
            formattedTime = ClockFormatter.toTime(downCount)

            configValues()
        }
    }

    fun launchStateUpdate() {
        // Launched on viewModelScope, so the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            startCountDownTimerJob()
        }
    }

    fun launchCompletionCheck() {
        viewModelScope.launch {
            StartExecuteTimerCoroutine(this@TimeControlViewModel)()
        }
    }

    /**
     * A Timer thread is not bound to viewModelScope, so it is cancelled here and the reference
     * dropped.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

}
