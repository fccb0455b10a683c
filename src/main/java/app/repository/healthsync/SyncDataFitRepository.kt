/*
 * Wraps SyncDataApi calls for health data sync: reading the last sync date for a data type,
 * registering a newly built device id, and posting lists of day records. The registration and
 * day-sync URLs are built from getBaseUrl plus string resources. The day-sync URL embeds the id
 * read from DeviceIdPreferences, not lastRegisteredId. Most methods turn any exception into
 * Result.Failure. syncDayDataFit instead folds the outcome into a numeric error code and lets
 * non-HTTP exceptions reach the caller.
 */
package app.repository.healthsync

import android.content.Context
import app.prefs.DeviceIdPreferences
import app.prefs.LoginPreferences
import app.result.Result
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.google.gson.Gson
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.SyncDataFitResponse
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit
import healthservice.SyncDataApi
import java.util.ArrayList
import java.util.UUID
import retrofit2.HttpException

/**
 * Registers the health device id and syncs fit data days with the server.
 */
class SyncDataFitRepository(
    private val context: Context,
    private val syncHealthApi: SyncDataApi,
    val loginPreferences: LoginPreferences,
    val deviceIdPreference: DeviceIdPreferences
) {
    /**
     * Set by registerDeviceId before the request is sent, so it holds the new id even when
     * registration then fails.
     */
    var lastRegisteredId: String? = null

    suspend fun getLastSyncDate(deviceDataType: String): Result<LastSyncDate> {
        return try {
            val lastDate = syncHealthApi.fetchLastSyncDate(deviceDataType).await()
            Result.Success(lastDate)
        } catch (ex: HttpException) {
            Result.Failure(exception = ex)
        } catch (ex: Exception) {
            Result.Failure(exception = ex)
        }
    }

    /**
     * Joins the member id and a random UUID with an underscore, e.g. member "42" gives "42_" plus
     * the UUID, so each call yields a different id.
     */
    fun buildDeviceId(): String {
        return "${loginPreferences.getMemberId()}_${UUID.randomUUID()}"
    }

    suspend fun registerDeviceId(): Result<Unit> {
        return try {
            lastRegisteredId = buildDeviceId()
            val registerDeviceId = RegisterDeviceId(
                deviceId = lastRegisteredId!!
            )
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_register_health_device_id)

            // Any HTTP or other exception from the call or await becomes Result.Failure.
            syncHealthApi.registerDeviceId(
                url = url,
                deviceId = registerDeviceId
            ).await()
            Result.Success(Unit)
        } catch (ex: HttpException) {
            Result.Failure(exception = ex)
        } catch (ex: Exception) {
            Result.Failure(exception = ex)
        }
    }

    suspend fun setDeviceDataDays(
        deviceDataType: String,
        dataDays: ArrayList<SyncDayDataFit>
    ): Result<Unit> {
        return try {
            // The type string is passed directly as the request url, unlike syncDayDataFit, which
            // builds its url.
            syncHealthApi.sendSyncDayData(
                url = deviceDataType,
                syncDayData = dataDays
            ).await()
            Result.Success(Unit)
        } catch (ex: HttpException) {
            Result.Failure(exception = ex)
        } catch (ex: Exception) {
            Result.Failure(exception = ex)
        }
    }

    /**
     * Sends the collected days to this device's record; the answer's errorCode is 0 when they
     * were stored, else the server's code (-1: the server does not know the device id).
     */
    suspend fun syncDayDataFit(dataDays: ArrayList<SyncDayDataFit>): SyncDataFitResponse {
        val url = getBaseUrl(context, R.string.url_base_members) +
                context.getString(R.string.endpoint_set_device_day_data, deviceIdPreference.getDeviceId())
        return try {
            val response = syncHealthApi.sendSyncDayData(url = url, syncDayData = dataDays).await()
            // A successful response gives 0. A failed one uses the code parsed from the error body
            // if it is nonzero, e.g. -1. Otherwise it falls back to the HTTP status, e.g. 404.
            // Reading the error body consumes it.
            SyncDataFitResponse(if (response.isSuccessful) 0 else errorCodeOf(response.errorBody()?.string()).takeIf { it != 0 } ?: response.code())
        } catch (ex: HttpException) {
            // Applies the same rule to the exception's response. Other exception types are not
            // caught here and propagate.
            SyncDataFitResponse(errorCodeOf(ex.response()?.errorBody()?.string()).takeIf { it != 0 } ?: ex.code())
        }
    }

    /**
     * Any parse failure, or a missing body, yields 0, which the callers above treat as meaning no
     * server code.
     */
    private fun errorCodeOf(body: String?): Int =
        runCatching { Gson().fromJson(body, ErrorData::class.java).code }.getOrDefault(0)
}
