package trainingsession.addreplace

import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the session list is drawn with, as the sessions case of WorkoutEventListener reads it (written from that
 * caller): the member's regional settings (their `date`, the pattern the list's dates are shown in) and the centre's
 * default routine picture (the list's header falls back to it).
 */
class DateRepository(private val settingsRepository: SettingsRepository) {

    /** The member's regional settings as they stand today. */
    fun getCurrentDay(): RegionalConfigurationDataSettings = settingsRepository.getRegionalSettings()

    /** The centre's default routine picture. */
    @JvmField
    val userState: StateFlow<String?> = MutableStateFlow(settingsRepository.customAppRepository.getStartImageUrl())
}
