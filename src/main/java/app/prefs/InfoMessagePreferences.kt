package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType

/**
 * Per-topic flags controlling whether info messages are shown.
 */
class InfoMessagePreferences(appContext: Context) {

    @JvmField val prefs = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    /** The same preferences under the name the sessions list's case reads them by (WorkoutEventListener 1). */
    @JvmField val sharedPreferences: SharedPreferences = prefs
    /**
     * Keys use the prefix "InfoMessagesPreferences" (with an s), not FILE_NAME; keep the literal
     * text or existing flags are lost.
     */
    @JvmField val showInfoMeasurementsKey = "InfoMessagesPreferences_ShowInfoMeasurements"
    @JvmField val showInfoFlexibilityKey = "InfoMessagesPreferences_ShowInfoFlexibility"
    @JvmField val showInfoCooperKey = "InfoMessagesPreferences_ShowInfoCooper"
    @JvmField val showInfoRockportKey = "InfoMessagesPreferences_ShowInfoRockport"
    @JvmField val showInfoVo2Key = "InfoMessagesPreferences_ShowInfoVO2"
    @JvmField val showInfoStrengthKey = "InfoMessagesPreferences_ShowInfoStrength"
    @JvmField val showInfoBloodPressureKey = "InfoMessagesPreferences_ShowInfoBloodPressure"
    /** The day the sessions list last showed the share of sessions done (yyyy-MM-dd; WorkoutEventListener 1). */
    @JvmField val dateKey = "InfoMessagesPreferences_ShowSessionsPercent"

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
