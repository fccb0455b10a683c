package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.PersonalDataRepositoryImpl
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.settings.ui.ErrorLoading
import com.zalnerix.settings.ui.PersonalDataLoaded
import com.zalnerix.settings.ui.SettingsState
import com.zalnerix.settings.ui.UserData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalInformationSettingsViewModel(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val personalDataRepositoryImpl: PersonalDataRepositoryImpl
) : ViewModel() {

    /**
     * Single-shot event: each value goes out once, so a refetch is needed to deliver the data
     * again.
     */
    val personalDataLiveData = SingleLiveEvent<PersonalData>()
    val errorMessage = SingleLiveEvent<String>()

    /** The screen's loading flag, read for the first frame. */
    val state = NoticesScreenState()

    /** A load in progress, its end, or its failure. */
    val viewState = MutableLiveData<SettingsState>()

    /** The member's data loaded for the screen. */
    val settingViewState = MutableLiveData<SettingsState>()

    /** The personal data last loaded. */
    private var loadedPersonalData: PersonalData? = null

    /** Loads the member's personal data for the screen: loading, then the data or the failure. */
    fun showPersonalData() {
        viewState.value = SettingsState.LoadingState(true)
        personalData()
    }

    /** The member's motivational phrase, from the personal data last loaded. */
    fun getMotivationalPhraseUserData(): String = loadedPersonalData?.motivationalPhrase.orEmpty()

    fun personalData() {
        viewModelScope.launch {
            // The fetch runs on the IO dispatcher, and the result is handled back on the launching
            // coroutine's thread, so the LiveData values are set directly.
            when (val resultPersonalData = withContext(Dispatchers.IO) { personalDataRepositoryImpl.fetchPersonalData() }) {
                is Result.Success -> {
                    personalDataLiveData.value = resultPersonalData.data
                    loadedPersonalData = resultPersonalData.data
                    with(resultPersonalData.data) {
                        settingViewState.value = PersonalDataLoaded(UserData(name, userName, lastName, email, phone))
                    }
                    viewState.value = SettingsState.LoadingState(false)
                }
                is Result.Failure -> {
                    // Every failure shows the same generic message, and no failure detail reaches
                    // the screen.
                    errorMessage.value = context.getString(R.string.txt_generic_error_message)
                    viewState.value = SettingsState.LoadingState(false)
                    viewState.value = ErrorLoading
                }
            }
        }
    }

    fun getRegionalConfiguration(): RegionalConfigurationDataSettings =
            personalDataRepositoryImpl.getRegionalConfiguration()

    /** The settings (regional date pattern) under the name callbacks2.CallbackDispatcher 25 reads. */
    val appConfig: SettingsRepository get() = settingsRepository

    /** The centre's unit texts (cm/kg/m), under the name callbacks2.CallbackDispatcher 25 reads. */
    fun getMeasurementUnits(): RegionalConfigurationDataSettings = getRegionalConfiguration()
}
