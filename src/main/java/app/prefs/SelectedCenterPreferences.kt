/*
 * Keeps the selected centre's id, name and address as three separate strings in a private
 * preferences file. Each getter returns an empty string for a field never set. Each setter writes
 * only its own field, so the three stay in step only if callers set each one.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class SelectedCenterPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val idKey = "CENTER_ID"
    private val nameKey = "CENTER_NAME"
    private val addressKey = "CENTER_ADDRESS"

    fun getCenterId(): String {
        return prefs.getString(idKey, "") ?: ""
    }

    fun getCenterName(): String {
        return prefs.getString(nameKey, "") ?: ""
    }

    fun getCenterAddress(): String {
        return prefs.getString(addressKey, "") ?: ""
    }

    fun setCenterAddress(value: String) {
        prefs.edit().putString(addressKey, value).apply()
    }

    fun setCenterId(value: String) {
        prefs.edit().putString(idKey, value).apply()
    }

    fun setCenterName(value: String) {
        prefs.edit().putString(nameKey, value).apply()
    }

    companion object {
        private const val FILE_NAME = "SELECTED_CENTER_PREFERENCES"
    }
}
