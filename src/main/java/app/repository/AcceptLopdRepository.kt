package app.repository

import android.content.Context
import app.network.api.PushNotificationApi
import app.prefs.LoginPreferences

/**
 * This class has no body; it only holds its dependencies.
 */
@Suppress("DEPRECATION")
class AcceptLopdRepository(
    private val context: Context,
    private val acceptLopdApi: PushNotificationApi,
    private val loginPreferences: LoginPreferences
)
