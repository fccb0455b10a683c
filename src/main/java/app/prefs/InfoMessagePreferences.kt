package app.prefs

import android.content.Context
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType

/**
 * Per-topic flags controlling whether info messages are shown.
 */
class InfoMessagePreferences(appContext: Context) {

    private val prefs = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    /**
     * Keys use the prefix "InfoMessagesPreferences" (with an s), not FILE_NAME; keep the literal
     * text or existing flags are lost.
     */
    private val showInfoMeasurementsKey = "InfoMessagesPreferences_ShowInfoMeasurements"
    private val showInfoFlexibilityKey = "InfoMessagesPreferences_ShowInfoFlexibility"
    private val showInfoCooperKey = "InfoMessagesPreferences_ShowInfoCooper"
    private val showInfoRockportKey = "InfoMessagesPreferences_ShowInfoRockport"
    private val showInfoVo2Key = "InfoMessagesPreferences_ShowInfoVO2"
    private val showInfoStrengthKey = "InfoMessagesPreferences_ShowInfoStrength"
    private val showInfoBloodPressureKey = "InfoMessagesPreferences_ShowInfoBloodPressure"
    private val showSessionsPercentKey = "InfoMessagesPreferences_ShowSessionsPercent"

    /**
     * Whether the info message of a health test type is still to be shown (true until turned off);
     * the types with no info message answer false.
     */
    fun showInfo(type: ProfileTabCustomizationType): Boolean {
        val key = when (type) {
            ProfileTabCustomizationType.MEASUREMENTS -> showInfoMeasurementsKey
            ProfileTabCustomizationType.ROCKPORT_TEST -> showInfoRockportKey
            ProfileTabCustomizationType.COOPER_TEST -> showInfoCooperKey
            ProfileTabCustomizationType.FLEXIBILITY_TEST -> showInfoFlexibilityKey
            ProfileTabCustomizationType.VO2_MAX_TEST -> showInfoVo2Key
            ProfileTabCustomizationType.ONE_RM_TEST -> showInfoStrengthKey
            ProfileTabCustomizationType.BLOOD_PRESSURE -> showInfoBloodPressureKey
            else -> return false
        }
        return prefs.getBoolean(key, true)
    }

    companion object {
        private const val FILE_NAME = "InfoMessagePreferences"
    }
}
