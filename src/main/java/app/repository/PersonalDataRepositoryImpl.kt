package app.repository

import android.content.Context
import app.network.api.PersonalDataApi
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/**
 * The signed-in member's personal data (the personal data screen): fetched, and kept where the
 * other screens read it (SettingsRepository.getPersonalData).
 */
class PersonalDataRepositoryImpl(
    private val context: Context,
    private val personalDataApi: PersonalDataApi,
    private val settingsRepository: SettingsRepository
) {
    /** A failure carries the server's ErrorData when the answer has one. */
    suspend fun fetchPersonalData(): Result<PersonalData> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_personal_data)
            val personalData = personalDataApi.getPersonalData(url).await()
            settingsRepository.savePersonalData(personalData)
            Result.Success(personalData)
        } catch (e: Exception) {
            Result.Failure(errorDataOf(e), e)
        }

    fun getRegionalConfiguration(): RegionalConfigurationDataSettings = settingsRepository.getRegionalSettings()
}
