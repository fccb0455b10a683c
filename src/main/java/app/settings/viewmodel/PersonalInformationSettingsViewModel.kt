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

    fun personalData() {
        viewModelScope.launch {
            // The fetch runs on the IO dispatcher, and the result is handled back on the launching
            // coroutine's thread, so the LiveData values are set directly.
            when (val resultPersonalData = withContext(Dispatchers.IO) { personalDataRepositoryImpl.fetchPersonalData() }) {
                is Result.Success -> {
                    personalDataLiveData.value = resultPersonalData.data
                }
                is Result.Failure -> {
                    // Every failure shows the same generic message, and no failure detail reaches
                    // the screen.
                    errorMessage.value = context.getString(R.string.txt_generic_error_message)
                }
            }
        }
    }

    fun getRegionalConfiguration(): RegionalConfigurationDataSettings =
            personalDataRepositoryImpl.getRegionalConfiguration()
}
