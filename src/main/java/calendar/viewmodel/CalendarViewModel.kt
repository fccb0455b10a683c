/*
 * Loads one month of routine and workout calendar data, turns it into CalendarLog lists keyed by
 * day, and publishes them as a CalendarUiState through a StateFlow. loadWorkoutsCalendar derives
 * UTC month bounds from controlCalendar, fetches both sources on the IO dispatcher, rebuilds
 * calendarLogsByDate, then hands the selected day to searchCalendarLogsInDay. That method resets
 * controlCalendar to the chosen day and emits the day keys with that day's logs. controlCalendar,
 * the two cached responses and the map are shared state written from viewModelScope coroutines.
 * searchCalendarLogsInDay only finds logs after a load has filled the map.
 */
package calendar.viewmodel

import androidx.collection.ArraySet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import app.training.CalendarLog
import app.training.repository.CalendarActivityService
import app.ui.support.DateUtils
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.workout.calendar.WorkoutsInCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal class CalendarViewModel(
    val settingsRepository: SettingsRepository,
    private val calendarActivityService: CalendarActivityService
) : ViewModel() {

    /**
     * Every emission builds a fresh instance, so any field not passed falls back to its default;
     * for example, the failure emission clears both lists.
     */
    data class CalendarUiState(
        val loading: Boolean = false,
        val controlCalendar: Calendar = Calendar.getInstance(),
        val calendarLogsInDay: List<CalendarLog> = emptyList(),
        val calendarLogs: List<String> = emptyList()
    )

    /**
     * Each holds the last fetch result for the current month, or null when that fetch did not
     * return Result.Success; each load overwrites both.
     */
    private var routineCalendar: RoutineCalendar? = null
    private var workoutsCalendar: WorkoutsInCalendar? = null
    /**
     * Keeps one load in flight, so a stale month's results cannot overwrite a newer month's.
     */
    private var loadJob: Job? = null

    /** The sub filter the register screens start from (TypeRegisterSportActivityFragment). */
    val state = SubFilterState()

    private val _uiState = MutableStateFlow(CalendarUiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Keys are the day strings made by DateUtils.reformat with "yyyy-MM-dd". Each value lists
     * routine logs first, then validated workouts. The map is cleared only when at least one fetch
     * succeeds.
     */
    private val calendarLogsByDate: MutableMap<String, List<CalendarLog>> = mutableMapOf()
    /**
     * Starts in the center's IANA zone; searchCalendarLogsInDay replaces it with a Calendar in the
     * device default zone. The month this holds is the month loadWorkoutsCalendar fetches.
     */
    var controlCalendar: Calendar = Calendar.getInstance().apply {
        timeZone = settingsRepository.getCenterSettings().timeZoneByIana
    }

    fun loadWorkoutsCalendar() {

        // Emits loading right away, which also blanks the lists shown for the previous month.
        _uiState.value = CalendarUiState(loading = true, controlCalendar = controlCalendar)

        val dateStart = Calendar.getInstance().apply {
            time = controlCalendar.time
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.let {
            // Written in UTC, as the 'Z' says: the month's first instant in the device's zone.
            DateUtils.format(it.time, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
        }

        // getActualMaximum picks the month's real last day, for example 28 or 29 in February, so
        // the range ends at 23:59:59 on that day.
        val dateEnd = Calendar.getInstance().apply {
            time = controlCalendar.time
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.let {
            DateUtils.format(it.time, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
        }

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The two fetches run one after the other, each on IO; the workouts request starts
            // only after the routine request returns.
            val resultRoutine = withContext(Dispatchers.IO) {
                calendarActivityService.fetchRoutineCalendar(dateStart, dateEnd)
            }
            routineCalendar = if (resultRoutine is Result.Success) resultRoutine.data else null

            val resultWorkouts = withContext(Dispatchers.IO) {
                calendarActivityService.fetchWorkoutsCalendar(dateStart, dateEnd)
            }
            workoutsCalendar = if (resultWorkouts is Result.Success) resultWorkouts.data else null

            // When both fetches fail, the emitted state is empty and not loading, and the old map
            // entries stay in place.
            if (routineCalendar == null && workoutsCalendar == null) {
                _uiState.value = CalendarUiState(controlCalendar = controlCalendar)

                return@launch
            } else {
                calendarLogsByDate.clear()
                // The set drops days reported by both sources, so each day's logs are built only
                // once.
                val daysWithInformation: MutableSet<String> = ArraySet()
                routineCalendar?.let {
                    daysWithInformation.addAll(routineCalendar!!.datesWithInformation.map { dateServer ->
                        DateUtils.reformat(
                            dateServer,
                            "yyyy-MM-dd",
                            settingsRepository.getCenterSettings().timeZoneByIana
                        )
                    })
                }

                workoutsCalendar?.let {
                    daysWithInformation.addAll(workoutsCalendar!!.datesWithInformation.map { dateServer ->
                        DateUtils.reformat(
                            dateServer,
                            "yyyy-MM-dd",
                            settingsRepository.getCenterSettings().timeZoneByIana
                        )
                    })
                }

                daysWithInformation.forEach { day ->
                    val logsInDay: MutableList<CalendarLog> = mutableListOf()

                    // Every suggested workout is scanned again for each day, and its sessions are
                    // kept when their reformatted dateCompleted contains the day string.
                    routineCalendar?.workouts?.forEach { workoutSuggested ->
                        val workoutsForTheDay: MutableList<CalendarLog> = mutableListOf()
                        workoutSuggested.sessions.filter {
                            val dateWorkout = DateUtils.reformat(
                                it.dateCompleted,
                                "yyyy-MM-dd",
                                settingsRepository.getCenterSettings().timeZoneByIana
                            )
                            dateWorkout.contains(day)
                        }.forEach { workoutEntity ->
                            if (workoutEntity.idWorkoutHeader == -1) {
                                workoutEntity.mainPart.forEach { exercise ->

                                    val title = exercise.exercise ?: ""

                                    // Log type depends on the exercise's workout type
                                    val type = when (exercise.idTypeWorkout) {
                                        // For example, idTypeWorkout 13 gives type 3, 6 gives type
                                        // 4, and 4 or 8 gives type 2.
                                        13 -> 3
                                        in 5..7 -> 4
                                        else -> 2
                                    }
                                    workoutsForTheDay.add(
                                        CalendarLog(
                                            type = type,
                                            title = title,
                                            exercise = exercise
                                        )
                                    )
                                }
                            } else {
                                // Uses objetive when objetiveDescription is empty; otherwise the
                                // description is the title.
                                val title =
                                    if (workoutSuggested.objetiveDescription.isEmpty()) workoutSuggested.objetive else workoutSuggested.objetiveDescription
                                workoutsForTheDay.add(
                                    CalendarLog(
                                        type = 1,
                                        title = title,
                                        session = workoutEntity,
                                        urlSession = workoutSuggested.urlImageGoalBackground,
                                        urlSessionBackground = workoutSuggested.imageGoalBackground
                                    )
                                )
                            }
                        }
                        logsInDay.addAll(workoutsForTheDay)
                    }
                    // Validated workouts for the day are appended as type 5 logs after all routine
                    // logs, carrying only name and id.
                    workoutsCalendar?.validatedWorkouts?.let {
                        val workoutsSelected = workoutsCalendar!!.validatedWorkouts!!.filter {
                            val dateWorkout = DateUtils.reformat(
                                it.dateCompleted,
                                "yyyy-MM-dd",
                                settingsRepository.getCenterSettings().timeZoneByIana
                            )
                            dateWorkout.contains(day)
                        }

                        if (workoutsSelected.isNotEmpty()) {
                            val workoutsForTheDay = workoutsSelected
                                .map {
                                    CalendarLog(
                                        type = 5,
                                        title = it.name,
                                        workoutIdValidated = it.id
                                    )
                                }

                            logsInDay.addAll(workoutsForTheDay)
                        }
                    }

                    // Every day in the set gets an entry, even one whose list is empty, so it
                    // still appears among the calendarLogs keys.
                    calendarLogsByDate[day] = logsInDay
                }

                // The selected day is formatted in the device default zone, the same zone
                // searchCalendarLogsInDay parses it in.
                val formattedSelectedDay = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getDefault()
                }.format(controlCalendar.time)

                searchCalendarLogsInDay(formattedSelectedDay)
            }
        }
    }

    /**
     * Moves the selection to the given "yyyy-MM-dd" day and emits that day's logs from
     * calendarLogsByDate. An unparseable string makes parse throw before anything changes.
     */
    fun searchCalendarLogsInDay(day: String) {
        val mControlCalendar = Calendar.getInstance()
        val mSelectedDate = Calendar.getInstance()

        val formatSource = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getDefault()
        }
        // Parsed as midnight in the device default zone, matching the default-zone Calendar the
        // day fields are read back from below.
        mSelectedDate.time =
            formatSource.parse(day)

        // Only year, month and day are copied onto a Calendar created now, so the new
        // controlCalendar keeps the current time of day.
        mControlCalendar.set(Calendar.DAY_OF_MONTH, mSelectedDate.get(Calendar.DAY_OF_MONTH))
        mControlCalendar.set(Calendar.MONTH, mSelectedDate.get(Calendar.MONTH))
        mControlCalendar.set(Calendar.YEAR, mSelectedDate.get(Calendar.YEAR))
        controlCalendar = mControlCalendar

        viewModelScope.launch {

            val logs = async {
                val logsInDay: MutableList<CalendarLog> = mutableListOf()
                // Takes the first key that contains the day string; when no key matches, the day's
                // list is empty.
                calendarLogsByDate.keys
                    .firstOrNull { it.contains(day) }
                    ?.let {
                        calendarLogsByDate[it]?.let { dayLogs -> logsInDay.addAll(dayLogs) }
                    }

                logsInDay
            }

            // calendarLogs lists every key in the map, including days whose log list is empty.
            _uiState.value = CalendarUiState(
                loading = false,
                calendarLogs = calendarLogsByDate.keys.toList(),
                calendarLogsInDay = logs.await(),
                controlCalendar = controlCalendar
            )

        }
    }
}
