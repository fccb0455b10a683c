package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import exercise.IntervalStep
import exercise.TimeControlData
import app.repository.SettingsRepository
import jr.WorkoutFilterStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.workout.ui2.TimerMode
import na.ClockFormatter
import melrotec.Duration
import melrotec.Time
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TimeControlViewModel(
    private val settingsRepository: SettingsRepository,
    private val defaultRestTime: Time,
    private val soundManager: WorkoutFilterStore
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
    private val isStarted = AtomicBoolean(false)
    private val isPaused = AtomicBoolean(false)
    private val selectedTab = AtomicInteger(0)

    /**
     * Seeded with defaultRestTime so the init block's second-count conversions below read a
     * configured rest time.
     */
    private var intervalsData: TimeControlData = TimeControlData().also { it.restTime = defaultRestTime }

    private var chronoTime: Time = Duration()
    private var intervalType = IntervalStep.DOWNCOUNT
    private var timer: Timer? = null

    private var initDownCount: Int
    private var downCount: Int
    private var initIntervals: Int
    private var intervals: Int

    private val initRestTime: Int
    private var restTime: Int
    private var currentTimeTimer: Time = Duration()

    private var timeMode: Int = 0
    private var timeModeType: TimerMode = TimerMode.CHRONOMETER

    private var percentageTimer = 0f

    private var canStart: Boolean = false

    private var resumeIntervals = false

    private var counter = 0

    // ── Init ──────────────────────────────────────────────────────────────
    init {
        // Converts a time to total seconds, e.g. 0h 1m 30s gives 90.
        initDownCount = with(intervalsData.restTime) { hours * 3600 + minutes * 60 + seconds }
        downCount = initDownCount

        initIntervals = with(intervalsData.executeTime) { hours * 3600 + minutes * 60 + seconds }
        intervals = initIntervals

        // initRestTime comes from countDownTime while initDownCount comes from restTime; reset()
        // restores each from these values.
        initRestTime = with(intervalsData.countDownTime) { hours * 3600 + minutes * 60 + seconds }
        restTime = initRestTime

        viewModelScope.launch {
            intervalsData.restTime = defaultRestTime
            _uiState.value = TimeControlUiState(loading = true)
            // Loading state stays visible for 400 ms before the real state is published.
            delay(400)

            configValues()
        }
    }

    // ── Config values ─────────────────────────────────────────────────────

    fun configValues() {
        // Named countDownSeconds but computed from restTime, which is the value TIMER and
        // INTERVALS require to be positive.
        val countDownSeconds = intervalsData.run {
            restTime.hours * 3600 + restTime.minutes * 60 + restTime.seconds }

        val executeSeconds = intervalsData.run { executeTime.hours * 3600 + executeTime.minutes * 60 + executeTime.seconds
        }

        // The start button is enabled once the selected mode has the times it needs
        canStart = if (TimerMode.CHRONOMETER == TimerMode.fromValue(timeMode)) {
            true
        } else if (TimerMode.TIMER == TimerMode.fromValue(timeMode) && countDownSeconds > 0) {
            true
        } else if (TimerMode.INTERVALS == TimerMode.fromValue(timeMode) && countDownSeconds > 0) {
            executeSeconds > 0 && intervalsData.repetitions > 0
        } else false

        _uiState.value = TimeControlUiState(
            loading = false,
            isStarted = isStarted.get(),
            isPaused = isPaused.get(),
            selectedTabIndex = timeMode,
            chronoTime = chronoTime,
            currentTimeTimer = currentTimeTimer,
            percentageTimer = percentageTimer,
            isEnabledStartBtn = canStart,
            type = timeModeType,
            intervalType = intervalType,
            intervalsData = intervalsData
        )
    }

    // ── Start ─────────────────────────────────────────────────────────────
    fun startTimer() {
        // A resume keeps counter, downCount and chronoTime; the flag is consumed so the next start
        // resets them.
        if (!resumeIntervals) {
            counter = 0
            downCount = initDownCount
            chronoTime = Duration()
        } else resumeIntervals = false

        // Cancelling first prevents two timers ticking the same state at once.
        timer?.cancel()
        intervalType = IntervalStep.RESTTIME
        timeMode = timeModeType.value
        val newTimer = Timer()
        // First tick fires immediately, then every 1000 ms on the Timer's own thread, not the main
        // thread.
        newTimer.scheduleAtFixedRate(WorkoutTimerTask  (this@TimeControlViewModel), 0, 1000)
        timer = newTimer
    }

    fun reset() {
        // Runs inside viewModelScope, so the reset is applied after the current call returns, not
        // synchronously.
        viewModelScope.launch {
            timer?.cancel()
            selectedTab.set(0)
            isStarted.set(false)
            isPaused.set(false)

            timeMode = timeModeType.value
            intervalType = IntervalStep.DOWNCOUNT
            resumeIntervals = false
            chronoTime = Duration()
            counter = 0
            downCount = initDownCount
            intervals = initIntervals
            restTime = initRestTime
            // Shows the reset countdown value, e.g. 90 seconds displayed as 00:01:30.
            currentTimeTimer = ClockFormatter.toTime(downCount)

            configValues()
        }
    }

    fun launchStateUpdate() {
        viewModelScope.launch {
            StartCountDownTimerJob(this@TimeControlViewModel)
        }
    }

    fun launchCompletionCheck() {
        viewModelScope.launch {
            StartExecuteTimerCoroutine(this@TimeControlViewModel)
        }
    }

}
