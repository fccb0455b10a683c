package app.repository

import android.content.Context
import app.prefs.SettingsPreferences

/**
 * The member's notification notices settings. The terms screen's view model holds it; the calls it
 * makes join with the terms screen (README, P03).
 */
class NotificationNoticesSettingsRepository(
    private val context: Context,
    private val settingsPreferences: SettingsPreferences
)
