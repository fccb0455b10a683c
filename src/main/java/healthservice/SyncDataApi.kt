/*
 * Declares Retrofit endpoints for the last sync date, for uploading a list of day data in one
 * request body and for registering a device id. As in MeasurementsApi, the address comes per call
 * through @Url, and the POSTs return Response<Unit> inside a Deferred.
 */
package healthservice

import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface SyncDataApi {

    @GET
    fun fetchLastSyncDate(
        @Url url: String
    ): Deferred<LastSyncDate>

    @POST
    fun sendSyncDayData(
        @Url url: String,
        @Body syncDayData: ArrayList<SyncDayDataFit>
    ): Deferred<Response<Unit>>

    @POST
    fun registerDeviceId(
        @Url url: String,
        @Body deviceId: RegisterDeviceId
    ): Deferred<Response<Unit>>
}
