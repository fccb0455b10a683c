/*
 * Shows a calendar screen: ShowCalendar collects the view model's UI state and settings and hands
 * them to DayEventsPanel, which draws a month date row, an inflated month grid, a heading for the
 * chosen date, one row per log of that day and an add-activity button. Navigation and day
 * selection change the view model's shared controlCalendar in place and only then call
 * loadWorkoutsCalendar. The same list is also reloaded on every resume. DayEventsPanel reads
 * controlCalendar for the heading, the grid adapter and the timestamp passed to onAddNewActivity.
 */
package calendar.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.proyecto.elcomplex.tgcustom.R
import app.training.CalendarLog
import app.training.CalendarLogType
import app.ui.calendar.DatePickerRow
import app.ui.components.IconActionButton
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import binding.CalendarBaseBinding
import binding.ItemUnitDayOfWeekBinding
import binding.ItemUnitDayOfWeekImperialBinding
import binding.WorkoutCalendarBinding
import calendar.viewmodel.CalendarViewModel
import org.koin.androidx.compose.getViewModel
import training.adapter.CalendarAdapter
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@Composable
internal fun ShowCalendar(
    onClickWorkout: (String) -> Unit,
    onClickSession: (CalendarLog) -> Unit,
    onClickActivityOrSport: (Exercise) -> Unit,
    onAddNewActivity: (Long) -> Unit,
    calendarViewModel: CalendarViewModel = getViewModel()
) {
    // The delegate recomposes this function each time uiStateFlow emits, so loading, logs and
    // controlCalendar here always come from the latest emitted state.
    val calendarUIState by calendarViewModel.uiStateFlow.collectAsState()

    // Permissions, colors and regional or center settings are read from the repository on each
    // recomposition rather than from the state flow.
    val settingsRepository = calendarViewModel.settingsRepository
    // Each calendar handler changes controlCalendar before reloading, so the reload runs against
    // the new date. Calendar.add rolls the year, so going back one month from January gives
    // December of the year before. onDayClick writes its three values straight into the Calendar,
    // so the month must be Calendar's zero-based value, for example 0 for January.
    DayEventsPanel(
        loading = calendarUIState.loading,
        canEditTraining = settingsRepository.permissions.centerPermission.canMemberEditWorkout,
        primaryColor = settingsRepository.colors.primaryColor(),
        textIqualsPrimary = settingsRepository.colors.secondaryColor(),
        onClickWorkout = onClickWorkout,
        onClickSession = onClickSession,
        onClickActivityOrSport = onClickActivityOrSport,
        onAddNewActivity = onAddNewActivity,
        calendarLogsInDay = calendarUIState.calendarLogsInDay,
        calendarLogs = calendarUIState.calendarLogs,
        isHeightUnitMetric = settingsRepository.getRegionalSettings().centimetersText != "cm",
        controlCalendar = calendarUIState.controlCalendar,
        timeZoneData = settingsRepository.getCenterSettings(),
        searchLogs = {
            calendarViewModel.searchCalendarLogsInDay(it)
        },
        onPreviousMonth = {
            calendarViewModel.controlCalendar.add(Calendar.MONTH, -1)
            calendarViewModel.loadWorkoutsCalendar()
        },
        onNextMonth = {
            calendarViewModel.controlCalendar.add(Calendar.MONTH, 1)
            calendarViewModel.loadWorkoutsCalendar()
        },
        onDayClick = { year, month, dayOfMonth ->
            calendarViewModel.controlCalendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
            calendarViewModel.loadWorkoutsCalendar()
        }
    )

    // Reloading on ON_RESUME refreshes the logs after returning from a screen opened by one of the
    // click callbacks.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            calendarViewModel.loadWorkoutsCalendar()
        }
    }

}

@Composable
fun DayEventsPanel(
    loading: Boolean,
    canEditTraining: Boolean,
    primaryColor: Color,
    textIqualsPrimary: Color,
    onClickWorkout: (String) -> Unit,
    onClickSession: (CalendarLog) -> Unit,
    onClickActivityOrSport: (Exercise) -> Unit,
    onAddNewActivity: (Long) -> Unit,
    calendarLogsInDay: List<CalendarLog>,
    calendarLogs: List<String>,
    isHeightUnitMetric: Boolean,
    controlCalendar: Calendar,
    timeZoneData: TimeZoneData?,
    dateFormatSymbols: DateFormatSymbols = DateFormatSymbols.getInstance(),
    searchLogs: (String) -> Unit,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDayClick: (Int, Int, Int) -> Unit
) {
    // The date row's week observers are given the month handlers, so its arrows move a whole
    // month, and its divider shows only while loading.
    DatePickerRow(
        modifier = Modifier.padding(top = 16.dp),
        textColor = primaryColor,
        contentColor = R.color.gray,
        timestamp = controlCalendar.timeInMillis,
        isDividerVisible = loading,
        onPreviousWeekObserver = onPreviousMonth,
        onNextWeekObserver = onNextMonth,
        onDateSet = onDayClick
    )

    // This block runs when the view is inflated and again on each update, so the header swap and a
    // new CalendarAdapter happen on every pass.
    AndroidViewBinding(CalendarBaseBinding::inflate) {
        val mBinding = this
        mBinding.setSizeValue(primaryColor.toArgb())
        // Day-of-week letters header; inflating through the binding fails if a letter view is missing
        val headerView: LinearLayout = if (isHeightUnitMetric) {
            ItemUnitDayOfWeekImperialBinding.inflate(LayoutInflater.from(root.context)).root
        } else {
            ItemUnitDayOfWeekBinding.inflate(LayoutInflater.from(root.context)).root
        }
        // The header is replaced on each update of the binding block, so the container keeps a
        // single header across recompositions.
        val headerTag = "dayOfWeekHeader"
        headerView.tag = headerTag
        mBinding.calendarContainer.findViewWithTag<View>(headerTag)?.let { mBinding.calendarContainer.removeView(it) }
        mBinding.calendarContainer.addView(headerView)

        // The grid adapter gets the selected moment twice: as epoch millis and as a "yyyy-MM-dd"
        // string formatted in the device's default time zone. A null timeZoneData is replaced by a
        // default-constructed TimeZoneData.
        val dateMillis = controlCalendar.timeInMillis
        mBinding.calendar.also { calendarView ->
            calendarView.adapter = CalendarAdapter(
                dateMillis,
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                )
                    .apply { timeZone = TimeZone.getDefault() }
                    .format(controlCalendar.time),
                isHeightUnitMetric,
                calendarLogs,
                searchLogs,
                timeZoneData ?: TimeZoneData(),
                primaryColor.toArgb(),
                textIqualsPrimary.toArgb()
            )
        }
    }

    // Pads one-digit days to two digits, so 7 becomes "07" and 12 stays "12".
    val day = controlCalendar[Calendar.DAY_OF_MONTH]
        .let { if (it < 10) "0$it" else it.toString() }
    // DateFormatSymbols.months is indexed by the zero-based Calendar.MONTH. The first letter is
    // title-cased for locales whose month names start in lower case.
    val monthInString = dateFormatSymbols.months[controlCalendar[Calendar.MONTH]]
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    // Builds the heading as day, month name, a vertical bar and the year, for example "07 <month>
    // | <year>". The year is formatted with %d in the default locale.
    val dateString = String.format("%s %s | %d", day, monthInString, controlCalendar[Calendar.YEAR])

    Text(
        text = dateString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 44.dp, end = 16.dp, bottom = 16.dp),
        color = primaryColor,
        textAlign = TextAlign.Center,
        style = titleTextStyle()
    )

    // Each log of the selected day inflates its own WorkoutCalendarBinding row, with no key, in
    // list order.
    if (calendarLogsInDay.isNotEmpty()) {
        calendarLogsInDay.forEach { mCalendarLog ->
            AndroidViewBinding(
                WorkoutCalendarBinding::inflate,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // TYPE_WORKOUT opens only when the validated workout's id is present; other
                        // non-app types open only when an exercise is attached, otherwise the click
                        // does nothing.
                        when (mCalendarLog.type) {
                            CalendarLogType.TYPE_APP -> {
                                onClickSession(mCalendarLog)
                            }

                            CalendarLogType.TYPE_WORKOUT -> {
                                mCalendarLog.workoutIdValidated?.let { workoutId ->
                                    onClickWorkout(workoutId)
                                }
                            }

                            else -> {
                                mCalendarLog.exercise?.let { exercise ->
                                    onClickActivityOrSport(exercise)
                                }
                            }
                        }
                    }
            ) {
                // The update block sets both text fields on every pass, so a row that is reused
                // for another log shows that log's values.
                setTextColor(primaryColor.toArgb())
                titleText.text = when (mCalendarLog.type) {
                    CalendarLogType.TYPE_TRAINING, CalendarLogType.TYPE_SPORT, CalendarLogType.TYPE_MACHINE, CalendarLogType.TYPE_WORKOUT -> mCalendarLog.title
                    // When there is no session, -1 goes into the enumerator string and every "-1"
                    // is then removed from the result, so only the text around the number remains.
                    CalendarLogType.TYPE_APP -> root.context.getString(
                        R.string.txt_sessions_enumerator,
                        mCalendarLog.session?.numberSession ?: -1
                    ).replace("-1", "")

                    else -> ""
                }
                // CalendarLogType's types are Ints, so an unknown type falls back to an empty string too.
                typeText.text = when (mCalendarLog.type) {
                    // App sessions swap the usual layout: the session enumerator is the title and
                    // the log's own title is the type line. The other listed types show their
                    // title and a fixed category label.
                    CalendarLogType.TYPE_APP -> mCalendarLog.title
                    CalendarLogType.TYPE_TRAINING -> root.context.getString(R.string.txt_sport_center_classes)
                    CalendarLogType.TYPE_SPORT -> root.context.getString(R.string.txt_sport)
                    CalendarLogType.TYPE_MACHINE -> root.context.getString(R.string.txt_machine)
                    CalendarLogType.TYPE_WORKOUT -> root.context.getString(R.string.txt_workout)
                    else -> ""
                }
                // The row layout holds both the log container and an empty text. Every inflated
                // row stands for a real log, so the container is shown and the empty text hidden.
                container.visibility = View.VISIBLE
                emptyText.visibility = View.GONE
            }
        }
    } else {
        // Shown instead of the rows when calendarLogsInDay is empty.
        Text(
            text = stringResource(id = R.string.txt_logs_activity_in_day_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 80.dp, top = 24.dp, end = 80.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = bodyTextStyle()
        )
    }

    // The button is disabled unless members may edit workouts. On click it passes
    // controlCalendar's millis read at that moment, which is the currently selected date.
    IconActionButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        containerColor = primaryColor,
        contentColor = textIqualsPrimary,
        icon = painterResource(id = R.drawable.ic_add),
        enabled = canEditTraining,
        onClick = {
            onAddNewActivity(controlCalendar.timeInMillis)
        },
        text = stringResource(R.string.txt_log_activity)
    )

    // Leaves 150 dp of blank space below the button at the end of the panel.
    Spacer(modifier = Modifier.height(150.dp))
}
