package app.repository

import android.content.Context
import app.network.api.RegisterTokenApi
import app.prefs.TokenRegisterPreferences
import app.prefs.VersionPreferences

/**
 * Registers the device's push token for the member (RegisterTokenApi); the home screen's view model
 * holds it. No caller in the build calls a member yet.
 */
class TokenRegisterRepository(
    private val context: Context,
    private val api: RegisterTokenApi,
    private val prefs: TokenRegisterPreferences,
    private val versions: VersionPreferences
)
