package app.prefs

import android.content.Context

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

    companion object {
        private const val FILE_NAME = "InfoMessagePreferences"
    }
}
