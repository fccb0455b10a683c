/*
 * Runs a rest countdown through a TimeControlViewModel obtained from Koin with restTime as its
 * parameter, switched to timer mode once per view model. The view model's state drives the time
 * control and the start/pause label. A remembered flag records that a rest has actually been
 * running, so its later stop can be told apart from the idle state before start. Leaving
 * composition cancels the view model's timer.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.workout.coroutines.ChangeRestTimeValue
import app.workout.coroutines.ChangeSelectedType
import app.workout.coroutines.SkipCountDownContinuation
import app.workout.coroutines.TimeControlStartAction
import app.workout.coroutines.TimeControlViewModel
import app.workout.coroutines.TimerPauseContinuation
import com.proyecto.elcomplex.tgcustom.R
import exercise.DualButtonRow
import exercise.IntervalStep
import exercise.TimeControl
import kotlinx.coroutines.launch
import melrotec.Time
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The exercise's rest (its caller is RestTimeSheet): the engine's TimeControlViewModel in timer mode,
 * given [restTime], shown by the time control (exercise.TimeControl: the picker, then the circular
 * timer) over its start/pause and skip buttons. The count is the view model's; Skip, or the view model
 * ending the rest, runs [onClose].
 */
@Composable
fun TimerScreen(restTime: Time, onClose: () -> Unit) {
    // parametersOf hands restTime to the view model's Koin definition; the view model is kept
    // across recompositions, so the parameter only matters when it is first created.
    val viewModel: TimeControlViewModel = koinViewModel { parametersOf(restTime) }
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // Stays false until a started rest interval is seen; without it the initial not-started state
    // would close the screen immediately.
    val restRunning = remember { mutableStateOf(false) }

    // Keyed on viewModel so timer mode is set once, not on every recomposition.
    LaunchedEffect(viewModel) { ChangeSelectedType(viewModel, TimerMode.TIMER)() }
    // the rest has ended once the running rest is reset by the view model
    LaunchedEffect(state) {
        // Example: start gives isStarted true with RESTTIME, setting the flag; when the view model
        // later reports isStarted false, onClose runs. A pause keeps isStarted true, so it does
        // not close.
        if (state.isStarted && state.intervalType == IntervalStep.RESTTIME) restRunning.value = true
        else if (restRunning.value && !state.isStarted) onClose()
    }
    // Cancelling on dispose stops the countdown when the screen leaves, because the view model can
    // outlive this composable.
    DisposableEffect(viewModel) { onDispose { viewModel.timer?.cancel() } }

    val color = colorResource(R.color.corporate_color)
    Column(modifier = Modifier.fillMaxSize()) {
        // The picker shows the view model's rest time once interval data exists, else the given
        // restTime; while started the circular timer replaces it.
        TimeControl(
            modifier = Modifier.weight(1f),
            progress = state.percentageTimer,
            pickerTime = state.intervalsData?.restTime ?: restTime,
            timerTime = state.currentTimeTimer,
            showTimer = state.isStarted,
            step = state.intervalType,
            type = state.type,
            color = color.value.toLong(),
            onValueChange = { ChangeRestTimeValue(viewModel, it).run() },
            onClickSkip = { SkipCountDownContinuation(viewModel).execute() }
        )
        DualButtonRow(
            leftText = stringResource(
                when {
                    // Not started is checked before paused, so an unstarted timer always reads
                    // Start.
                    !state.isStarted -> R.string.txt_start_timer
                    state.isPaused -> R.string.txt_resume_timer
                    else -> R.string.txt_pause_timer
                }
            ),
            leftEnabledColor = color,
            leftEnabled = state.isStarted || state.isEnabledStartBtn,
            onClickLeft = {
                when {
                    // Start from idle, restart to resume after a pause, otherwise pause on this
                    // composable's scope; the right button closes directly instead of using the
                    // view model's skip.
                    !state.isStarted -> TimeControlStartAction(viewModel, TimerMode.TIMER, restart = false)()
                    state.isPaused -> TimeControlStartAction(viewModel, TimerMode.TIMER, restart = true)()
                    else -> scope.launch { TimerPauseContinuation(viewModel)() }
                }
            },
            rightText = stringResource(R.string.txt_skip),
            rightEnabledColor = Color.White,
            rightDisabledColor = color,
            onClickRight = onClose
        )
    }
}
