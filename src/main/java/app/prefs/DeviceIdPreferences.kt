/*
 * Stores one device id string in a private preferences file. The getter gives an empty string when
 * no id has been set, or after clearDeviceId removes the key.
 */
package app.prefs

import android.content.Context

class DeviceIdPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val deviceIdKey = "DEVICE_ID_FIT"

    fun getDeviceId(): String {
        return prefs.getString(deviceIdKey, "") ?: ""
    }

    fun setDeviceId(value: String) {
        prefs.edit().putString(deviceIdKey, value).apply()
    }

    fun clearDeviceId() {
        prefs.edit().remove(deviceIdKey).apply()
    }

    companion object {
        private const val FILE_NAME = "DEVICE_ID_FIT_PREFERENCES"
    }
}
