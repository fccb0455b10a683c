package calendar.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.training.repository.CalendarActivityService
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.launch
import app.gym.SingleLiveEvent
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import calendar.viewmodel.updateForgeinExercise as updateForgeinExerciseContinuation
import calendar.viewmodel.updateSport as updateSportContinuation
import app.repository.SettingsRepository

internal class RegisterActivityInCalendarViewModel(
    val settingsRepository: SettingsRepository,
    val calendarRepository: CalendarActivityService
) : ViewModel() {

    /**
     * SingleLiveEvent fields carry one-shot UI signals: loading state, success flag and error
     * text.
     */
    val isLoading = SingleLiveEvent<Boolean>()
    val updateSuccess = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()

    /** What the register details screen was opened with (its args' data; FragmentCallback reads isEdition). */
    lateinit var data: RegisterInCalendarDetailsData

    /**
     * A dateCalendar of -1 and a null serie are the defaults passed on unchanged to
     * RegisterActivityCoroutine, which decides how they are handled.
     */
    @JvmOverloads
    fun registerActivity(
        activity: Activity,
        serie : EditSerie?=null,
        observation : String = "",
        dateCalendar: Long = -1
    ) {
        // Launched in viewModelScope, so the registration is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            RegisterActivityCoroutine(dateCalendar,activity,serie,this@RegisterActivityInCalendarViewModel,observation).execute()
        }
    }

    @JvmOverloads
    fun registerSport(
        sport: Sport,
        serie : EditSerie?=null,
        observation : String = "",
        dateCalendar: Long = -1
    ){
        viewModelScope.launch {
            RegisterSportCoroutine(dateCalendar,sport,serie,this@RegisterActivityInCalendarViewModel,observation).execute()
        }
    }

    /**
     * The register list's colours as its binding takes them (RegisterActivityLogsInCalendarFragment):
     * the centre's primary colour for the button and progress, its button text colour for the text.
     */
    val state = SubFilterColorState(
        SubFilterColors(
            settingsRepository.customAppRepository.getPrimaryColor(),
            settingsRepository.customAppRepository.getButtonTextColor()
        )
    )

    /** Posted when the register list must check its sub filter again (the list's filter observer). */
    val validatesActivitiesFromFilter = SingleLiveEvent<Any?>()

    /** Reads the centre's colours into [state] again, so the list's sub filter shows them. */
    fun validateSelectedSubFilterInList(@Suppress("UNUSED_PARAMETER") context: Context) {
        state.currentSubFilter = SubFilterColors(
            settingsRepository.customAppRepository.getPrimaryColor(),
            settingsRepository.customAppRepository.getButtonTextColor()
        )
    }

    /** Loads the stored observations of the logged [exercise] (they land in [errorMessage]). */
    fun observationsInCalendarRegister(exercise: Exercise) {
        viewModelScope.launch {
            ObservationsInCalendarRegisterCoroutine(this@RegisterActivityInCalendarViewModel, exercise).execute()
        }
    }

    /** Saves the edited [serie] of a logged activity with the comment [comments]. */
    fun updateActivity(exercise: Exercise, serie: EditSerie, comments: String) {
        viewModelScope.launch {
            UpdateActivityCoroutine(exercise, serie, this@RegisterActivityInCalendarViewModel, comments).execute()
        }
    }

    /** Saves the edited [serie] of a logged machine exercise with [observation]. */
    fun updateForgeinExercise(exercise: Exercise, serie: EditSerie, observation: String) {
        viewModelScope.launch { updateForgeinExerciseContinuation(exercise, serie, observation) }
    }

    /** Saves the edited [serie] of a logged sport with [observation]. */
    fun updateSport(exercise: Exercise, serie: EditSerie, observation: String) {
        viewModelScope.launch { updateSportContinuation(exercise, serie, observation) }
    }

    companion object {
        /**
         * Registers each of [sports] on the day [dateCalendar] (the register list's button,
         * ViewClickListener 25). [defaults] marks the arguments left to their defaults: 2 [serie] (none),
         * 4 [observation] (no comment).
         */
        @JvmStatic
        fun addSports(
            viewModel: RegisterActivityInCalendarViewModel,
            sports: List<Sport>,
            serie: EditSerie?,
            observation: String?,
            dateCalendar: Long,
            defaults: Int
        ) {
            for (sport in sports) {
                viewModel.registerSport(
                    sport,
                    if (defaults and 2 != 0) null else serie,
                    if (defaults and 4 != 0) "" else observation.orEmpty(),
                    dateCalendar
                )
            }
        }

        /** The same for each of [activities] (see [addSports]). */
        @JvmStatic
        fun addActivities(
            viewModel: RegisterActivityInCalendarViewModel,
            activities: List<Activity>,
            serie: EditSerie?,
            observation: String?,
            dateCalendar: Long,
            defaults: Int
        ) {
            for (activity in activities) {
                viewModel.registerActivity(
                    activity,
                    if (defaults and 2 != 0) null else serie,
                    if (defaults and 4 != 0) "" else observation.orEmpty(),
                    dateCalendar
                )
            }
        }
    }
}
