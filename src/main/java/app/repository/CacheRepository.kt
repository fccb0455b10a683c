package app.repository

import android.content.Context
import app.network.api.LanguageApi
import app.network.getBaseUrl
import app.prefs.LoginPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R

/**
 * The language screen's data (written from its caller, ChangeLanguageViewModel): the languages
 * offered, the member's current one (stored at login) and the member's choice.
 */
class CacheRepository(
    private val context: Context,
    private val languageApi: LanguageApi,
    private val loginPreferences: LoginPreferences
) {
    /** The languages offered, as an ArrayList of LanguageDataSettings. */
    suspend fun getLanguageList(): Result<Any> = try {
        Result.Success(ArrayList(languageApi.getLanguages(getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_languages))))
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** The code of the member's language. */
    fun getCurrentLanguage(): String? = loginPreferences.getLanguage()

    /** Sends the chosen language; once stored, it is the member's current one. */
    suspend fun saveLanguage(languageId: Int): Result<Any> = try {
        val url = getBaseUrl(context, R.string.url_base_members) +
            context.getString(R.string.endpoint_member_language, loginPreferences.getMemberId())
        val saved = languageApi.saveLanguage(url, mapOf("idLanguage" to languageId))
        loginPreferences.saveLanguage(saved.codeLanguage)
        Result.Success(saved)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }
}
