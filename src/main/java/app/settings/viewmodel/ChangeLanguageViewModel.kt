/*
 * Loads the language list, tracks which entry the user picks, and saves that choice, posting each
 * outcome once through the SingleLiveEvent fields. requestLanguageList has to finish before the
 * other methods have a list to work on: until then languages is null, so onLanguageSelected only
 * records the code and save sends -1. Both the list load and the save end by setting
 * shouldShowLoadScreen to false.
 */
package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.CacheRepository
import app.repository.SettingsRepository
import app.result.Result
import app.settings.language.LanguageSelectedListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.LanguageDataSettings
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeLanguageViewModel(
    private val context: Context,
    private val changeLanguageRepository: CacheRepository,
    @JvmField val settingsRepository: SettingsRepository
) : ViewModel(), LanguageSelectedListener {

    val languageList = SingleLiveEvent<ArrayList<LanguageDataSettings>>()
    val errorMessage = SingleLiveEvent<String>()
    val hasChanged = SingleLiveEvent<Boolean>()
    val saveResult = SingleLiveEvent<Boolean>()
    /** False once the list or the save's answer has arrived (the screen's loading frame). */
    val shouldShowLoadScreen = SingleLiveEvent<Boolean>()

    private var languages: ArrayList<LanguageDataSettings>? = null
    private var selectedCode: String? = null

    fun requestLanguageList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                changeLanguageRepository.getLanguageList()
            }
            when (result) {
                is Result.Success -> {
                    languages = result.data as ArrayList<LanguageDataSettings>
                    selectedCode = changeLanguageRepository.getCurrentLanguage()
                    languages?.run {
                        // Marks only the entry whose code equals the stored current language and
                        // clears every other flag.
                        forEach { language ->
                            language.selected = selectedCode == language.codeLanguage
                        }
                        languageList.value = this
                    }
                }
                is Result.Failure -> {
                    errorMessage.value = context.getString(R.string.txt_generic_error_message)
                }
            }
            // Runs after either branch, so the loading frame also closes when the load fails.
            shouldShowLoadScreen.value = false
        }
    }

    fun saveLanguage() {
        viewModelScope.launch { SaveLanguageCoroutine(this@ChangeLanguageViewModel).invoke(this) }
    }

    /** The save as SaveLanguageCoroutine runs it: the chosen language sent, then the settings fetched again. */
    internal suspend fun save() {
        val result = withContext(Dispatchers.IO) {
            val code = selectedCode ?: ""
            // -1 when no code has been picked or no loaded entry has that code.
            val languageId = languages?.firstOrNull { it.codeLanguage == code }?.id ?: -1
            changeLanguageRepository.saveLanguage(languageId)
        }
        if (result is Result.Success) {
            // Runs outside the IO block, and a failed fetch is ignored: saveResult still becomes
            // true because the save itself succeeded.
            val settingsResult = settingsRepository.fetchSettings()
            if (settingsResult is Result.Success) {
                settingsRepository.saveSettings(settingsResult.data as SettingsData)
            }
            saveResult.value = true
        } else if (result is Result.Failure) {
            saveResult.value = false
        }
        shouldShowLoadScreen.value = false
    }

    override fun onLanguageSelected(code: String) {
        selectedCode = code
        languages?.run {
            forEach { language ->
                language.selected = language.codeLanguage == code
            }
            // True only when the pick differs from the stored current language, so picking the
            // current language again posts false. Nothing is posted while the list is unloaded.
            hasChanged.value = changeLanguageRepository.getCurrentLanguage() != selectedCode
        }
    }

}
