/*
 * Renders an interval-training timer in one of two forms and lets the user edit its execution
 * time, rest time and repetition count. When showCircularTimer is true, it shows a circular
 * progress timer whose label, subtitle and colour depend on the current IntervalStep and
 * TimerMode. Otherwise it shows a card that lists the three values and offers play and edit
 * actions. Both card actions open SuperSerieEditDialog through remembered dialog state. Saving
 * converts the dialog's second totals back into FullHours, updates the local state and reports a
 * new TimeControlData through onSaveData.
 */
package exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gym.CalendarLocale
import app.workout.ui.EditIntervalsConfig
import app.workout.ui.SuperSerieEditDialog
import app.workout.ui2.TimerMode
import com.proyecto.elcomplex.tgcustom.R
import java.util.Calendar
import melrotec.FullHours
import melrotec.Time
import app.duration.TimerCard
import app.duration.DurationRow
import w.e

/**
 * timeControl only seeds the local state on the first composition, because the remember blocks
 * below have no keys, so a later timeControl passed by the caller does not replace values already
 * held.
 */
@Composable
fun IntervalEditor(
    modifier: Modifier = Modifier,
    showCircularTimer: Boolean = false,
    time: Time = FullHours(),
    progress: Float = 1f,
    subtitle: String = "",
    timeControl: TimeControlData = TimeControlData(),
    step: IntervalStep = IntervalStep.DOWNCOUNT,
    type: app.workout.ui2.TimerMode,
    executeColor: Color,
    restColor: Color,
    onClickSkip: () -> Unit,
    onSaveData: (TimeControlData) -> Unit
) {

    val execT = timeControl.executeTime
    val restT = timeControl.restTime
    val reps = timeControl.repetitions

    // Held in remembered state so that the card rows and the dialog's initial selections pick up
    // edits made in onSave on the next recomposition.
    val executionTime = remember { mutableStateOf(execT) }
    val restTime = remember { mutableStateOf(restT) }
    val repetitions = remember { mutableStateOf(reps) }

    // Only showDialog is used, and each open or close replaces the whole config object, which is
    // what triggers recomposition of the dialog.
    var intervalEditorValues = remember {
        mutableStateOf(
            app.workout.ui.EditIntervalsConfig(
                showDialog = false
            )
        )
    }

    if (showCircularTimer) {
        Column(
            modifier = modifier.e(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In TIMER mode the label is blank for every step except DOWNCOUNT, so TIMER with
            // EXECUTE gives an empty string, while any other mode with RESTTIME shows the RESTTIME
            // label resource.
            val text = if (type == app.workout.ui2.TimerMode.TIMER && step != IntervalStep.DOWNCOUNT)
                "" else stringResource(step.labelRes)

            // Shadows the subtitle parameter, so during DOWNCOUNT the caller's text is replaced by
            // the skip prompt.
            val subtitle =
                if (step == IntervalStep.DOWNCOUNT) stringResource(R.string.txt_skip_timer) else subtitle

            // For example, TIMER with RESTTIME or any mode with EXECUTE uses executeColor, while
            // DOWNCOUNT, or RESTTIME outside TIMER mode, falls back to that step's colorRes.
            val colorProgress = if ((type == TimerMode.TIMER && step != IntervalStep.DOWNCOUNT)
                || (step == IntervalStep.EXECUTE)
            ) executeColor
            else colorResource(step.colorRes)

            val downCount = (step == IntervalStep.DOWNCOUNT)

            TimerComposable.CircularTimer(
                progress = progress,
                time = time,
                text = text,
                subTitle = subtitle,
                colorProgress = colorProgress,
                indeterminate = executeColor,
                downCount = downCount,
                onClickSkip = onClickSkip
            )
        }
    } else {
        // The play and edit actions do the same thing: each only sets showDialog to true, so
        // tapping play opens the editor here rather than starting a timer.
        TimerCard(
            modifier = modifier,
            sessionMillis = executeColor,
            title = stringResource(R.string.txt_title_intervals_section),
            icon = painterResource(R.drawable.ic_edit),
            showPlayButton = true,
            onClickPlay = {
                intervalEditorValues.value =
                    app.workout.ui.EditIntervalsConfig(
                        showDialog = true
                    )
            },
            onClickIcon = {
                intervalEditorValues.value =
                    app.workout.ui.EditIntervalsConfig(
                        showDialog = true
                    )
            },
        ) {
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.gray), shape = RectangleShape)
                    .padding(vertical = 8.dp),
            ) {
                // Each row shows the remembered value's toString, so it reflects the last save
                // rather than the timeControl argument.
                DurationRow(
                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                    title = stringResource(R.string.txt_execution_time_label),
                    value = executionTime.value.toString()
                )
                DurationRow(
                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                    title = stringResource(R.string.txt_rest_time_label),
                    value = restTime.value.toString()
                )
                DurationRow(
                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                    title = stringResource(R.string.txt_repetitions_label),
                    value = repetitions.value.toString()
                )
            }
        }
    }

    // Composed after either branch, so its visibility depends only on intervalEditorValues. The
    // dialog takes totals in seconds, computed as hours times 3600 plus minutes times 60 plus
    // seconds, so a rest of 1 h 2 min 5 s is passed as 3600 + 120 + 5 = 3725.
    SuperSerieEditDialog(
        showDialog = intervalEditorValues.value.showDialog,
        onDismiss = {
            intervalEditorValues.value =
                app.workout.ui.EditIntervalsConfig(showDialog = false)
        },
        select1 = repetitions.value,
        select2 = restTime.value.minutes() * 60 + restTime.value.hours() * 3600
                + restTime.value.seconds(),
        select3 =
            (executionTime.value.minutes() * 60) + (executionTime.value.hours() * 3600)
                    + executionTime.value.seconds(),
        defExec = executeColor,
        defRest = restColor,
        onSave = {
            // Split the totals in seconds back into hours, minutes and seconds
            executionTime.value = FullHours().apply {
                // A new FullHours is built instead of changing the held one, so the state holder
                // receives a new object and readers recompose.
                hours = CalendarLocale.timeField(it.executeTime, Calendar.HOUR)
                minutes = CalendarLocale.timeField(it.executeTime, Calendar.MINUTE)
                seconds = CalendarLocale.timeField(it.executeTime, Calendar.SECOND)
            }
            restTime.value = FullHours().apply {
                // Rest time is rebuilt the same way. After both are set, onSaveData receives these
                // converted state values rather than the raw dialog result, and the dialog is
                // closed only after that callback returns.
                hours = CalendarLocale.timeField(it.restTime, Calendar.HOUR)
                minutes = CalendarLocale.timeField(it.restTime, Calendar.MINUTE)
                seconds = CalendarLocale.timeField(it.restTime, Calendar.SECOND)
            }
            repetitions.value = it.repetitions
            onSaveData(
                TimeControlData(
                    executeTime = executionTime.value,
                    restTime = restTime.value,
                    repetitions = repetitions.value
                )
            )
            intervalEditorValues.value =
                app.workout.ui.EditIntervalsConfig(
                    showDialog = false
                )
        }
    )

}
