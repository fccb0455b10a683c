/*
 * Collects personal data and centre details that the scale needs. buildBasculeConfig reads
 * settings on each call, and the centre getters pass straight through to CentersRepository.
 */
package app.repository.healthsync

import android.content.Context
import app.prefs.BasculeConfigPreferences
import app.repository.CentersRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig

class BasculeConfigFactory(
	private val context: Context,
	private val centersRepository: CentersRepository,
	val basculeConfigPreferences: BasculeConfigPreferences,
	private val settingsRepository: SettingsRepository
) {
	fun buildBasculeConfig(): BasculeConfig {
		// Personal data is fetched once per field, four reads per call. A missing birthdate
		// becomes an empty string, and height is truncated to an Int, so 175.9 becomes 175.
		return BasculeConfig(
			birthdate = settingsRepository.getPersonalData().birthdate ?: "",
			height = settingsRepository.getPersonalData().measurements.height.toInt(),
			gender = settingsRepository.getPersonalData().gender,
			activityLevel = settingsRepository.getPersonalData().activityLevel
		)
	}

	/** The member's centre id (for the scale's error reports). */
	fun getCenterId(): String = centersRepository.getCenterId()

	/** The member's centre name (for the scale's error reports). */
	fun getCenterName(): String = centersRepository.getCenterName()
}
