package calendar.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.training.repository.CalendarActivityService
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.launch
import app.gym.SingleLiveEvent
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

}
