/*
 * Holds the health graphics permission API. Context and login preferences are accepted but not
 * kept.
 */
package app.repository.healthsync

import android.content.Context
import app.network.api.HealthGraphicsPermissionApi
import app.prefs.LoginPreferences

class HealthGraphicsPermissionProvider(
    context: Context,
    private val healthGraphicsPermissionApi: HealthGraphicsPermissionApi,
    loginPreferences: LoginPreferences
)
