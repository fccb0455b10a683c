/*
 * Fetches the member's center list from the members service and caches it as JSON in
 * LoginPreferences. It keeps the selected center's id, name and address in
 * SelectedCenterPreferences. The id and name getters fall back to the login-saved id or the
 * settings center name, and copy the value they find into the selected store.
 */
package app.repository

import android.content.Context
import app.network.api.CentersApi
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import app.result.Result
import app.ui.support.ErrorReporter
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import java.util.concurrent.CancellationException
import app.network.getBaseUrl

class CentersRepository(
    private val context: Context,
    private val centersApi: CentersApi,
    val loginPreferences: LoginPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository
) {

    @Suppress("DEPRECATION")
    suspend fun getListCenters(): Result<CentersDataList?> =
        try {
            // The endpoint is a format string filled with the member id from LoginRepository, then
            // appended to the members base URL.
            val url = "${
                getBaseUrl(context, R.string.url_base_members)
            }${
                context.resources.getString(R.string.endpoint_get_centers, loginRepository.getMemberId())
            }"

            val headers = mapOf("x-idtgcustom" to context.getString(R.string.idTgCustom))

            val response: CentersDataList? = centersApi.getCenters(url = url, headers = headers).await()

            // Only a non-empty list overwrites the cached JSON; a null or empty reply keeps the
            // earlier cache and is still returned as Success.
            if (response != null && !response.isEmpty()) {
                val gson: String = Gson().toJson(response)
                loginPreferences.saveCenters(gson)
            }
            Result.Success(response)
        } catch (e: Exception) {
            // Cancellation only becomes a Failure; other errors are also reported with the
            // selected center and cached centers as context.
            if (e !is CancellationException) {
                val extras = mapOf(
                    "idTgCustom" to context.getString(R.string.idTgCustom),
                    "idCenter" to selectedCenterPreferences.getCenterId(),
                    "centerName" to selectedCenterPreferences.getCenterName(),
                    "centerSaves" to loginPreferences.getCenters()
                )
                ErrorReporter.report(e, extras)
            }
            Result.Failure(exception = e)
        }

    /**
     * Expects a numeric stored id, since toInt is applied directly; a stored "-1" yields a center
     * with id -1.
     */
    fun getSelectedCenter(): CentersData =
        CentersData(
            id = selectedCenterPreferences.getCenterId().toInt(),
            name = selectedCenterPreferences.getCenterName(),
            address = selectedCenterPreferences.getCenterAddress()
        )

    /**
     * Order: a selected id that is neither empty nor "-1", else a positive login-saved id copied
     * into the selected store, else "-1". Example: selected "" and saved 7 stores and returns "7".
     */
    fun getCenterId(): String {
        return when {
            selectedCenterPreferences.getCenterId().isNotEmpty() &&
                    selectedCenterPreferences.getCenterId() != "-1" -> {
                selectedCenterPreferences.getCenterId()
            }

            loginPreferences.getCenterSaved() > 0 -> {
                selectedCenterPreferences.setCenterId("${loginPreferences.getCenterSaved()}")
                "${loginPreferences.getCenterSaved()}"
            }

            else -> "-1"
        }
    }

    /**
     * Returns the stored name, else the settings center name (saved for next time), else "" when
     * neither exists.
     */
    fun getCenterName(): String {
        if (selectedCenterPreferences.getCenterName().isNotEmpty()) {
            return selectedCenterPreferences.getCenterName()
        }
        settingsRepository.getSettings().center?.name?.let {
            selectedCenterPreferences.setCenterName(it)
        }
        return settingsRepository.getSettings().center?.name ?: ""
    }

    fun saveCenter(center: CentersData) {
        selectedCenterPreferences.setCenterId(center.id.toString())
        selectedCenterPreferences.setCenterName(center.name)
        selectedCenterPreferences.setCenterAddress(center.address ?: "")
    }

    fun setCenterId(centerId: String) {
        selectedCenterPreferences.setCenterId(centerId)
    }

    fun setCenterName(centerName: String) {
        selectedCenterPreferences.setCenterName(centerName)
    }
}
