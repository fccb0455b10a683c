package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.repository.healthsync.BasculeConfigFactory
import app.result.Result
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasculeConfigViewModel(
    @JvmField val settingsRepository: SettingsRepository,
    private val basculeConfigRepository: BasculeConfigFactory
) : ViewModel() {

    val config = SingleLiveEvent<BasculeConfig>()
    val saveResult = SingleLiveEvent<Boolean>()

    fun saveData(config: BasculeConfig) {
        viewModelScope.launch { SaveBasculeConfigCoroutine(this@BasculeConfigViewModel, config).invoke(this) }
    }

    /** The body the coroutine class runs (launched by the function above and by ViewClickListener 16). */
    internal suspend fun runSaveData(config: BasculeConfig) {
        val result = withContext(Dispatchers.IO) {
            settingsRepository.saveBasculeConfig(config)
        }
        // The same success flag is written to the bascule preferences and emitted, so both
        // always agree.
        val successful = result is Result.Success
        basculeConfigRepository.basculeConfigPreferences.setResponse(successful)
        saveResult.value = successful
    }

    /** The member's scale settings as stored (BasculeConfigFactory), posted to [config]. */
    fun getBasculeConfig() {
        config.value = basculeConfigRepository.buildBasculeConfig()
    }

    /** The settings (regional date pattern) under the name callbacks2.CallbackDispatcher 23 reads. */
    val appConfig: SettingsRepository get() = settingsRepository

    /** usesInches under the name callbacks2.CallbackDispatcher 23 reads. */
    fun isImperialSystem(): Boolean = usesInches()

    fun usesInches(): Boolean {
        // Any settings text other than exactly "cm" counts as inches, including an empty string.
        return settingsRepository.getSettings().centimetersText != "cm"
    }
}
