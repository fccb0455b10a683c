package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Keys are plain literals, not prefixed with the file name.
 */
class LoginPreferences(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val memberIdKey = "idSocio"
    private val accessTokenKey = "accessToken"
    private val languageKey = "idioma"
    val centersKey = "CENTERS"
    private val centerIdKey = "idCentro"

    /**
     * Stored as a string; missing gives 0, but a non-numeric value throws NumberFormatException.
     */
    fun getMemberId(): Int {
        return prefs.getString(memberIdKey, "0")?.toInt() ?: 0
    }

    /**
     * Empty string means no token is stored.
     */
    fun getAccessToken(): String {
        return prefs.getString(accessTokenKey, "") ?: ""
    }

    fun saveAccessToken(value: String) {
        prefs.edit().putString(accessTokenKey, value).apply()
    }

    fun saveMemberId(value: Int) {
        prefs.edit().putString(memberIdKey, value.toString()).apply()
    }

    fun saveLanguage(value: String?) {
        prefs.edit().putString(languageKey, value).apply()
    }

    /** The stored member's language code; null when none was saved. */
    fun getLanguage(): String? = prefs.getString(languageKey, null)

    /**
     * The centre of the account signed in; 0 when none was saved.
     */
    fun getCenterSaved(): Int {
        return prefs.getInt(centerIdKey, 0)
    }

    fun saveCenter(value: Int) {
        prefs.edit().putInt(centerIdKey, value).apply()
    }

    fun getCenters(): String {
        return prefs.getString(centersKey, "") ?: ""
    }

    /**
     * Drops the access token, so that the next start finds no signed-in member.
     */
    fun recordLogout() {
        prefs.edit().remove(accessTokenKey).apply()
    }

    /** Forgets the stored member: id, token, language, centres and centre. */
    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * Passing null removes the stored centers.
     */
    fun saveCenters(value: String?) {
        prefs.edit().putString(centersKey, value).apply()
    }

    companion object {
        private const val FILE_NAME = "PreferenciaLogin"
    }
}
