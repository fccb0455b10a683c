/*
 * Declares Retrofit endpoints for fetching and sending body measurements and for registering a
 * manual weight. Every method takes its whole request address through @Url, so no path is fixed
 * here. Each returns a Deferred, which needs a call adapter for it on the Retrofit instance. The
 * POSTs return Response<Unit>, leaving the caller to read the status code.
 */
package healthservice

import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import com.zalnerix.common.entities.api.health.SendWeightMeasurementsData
import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProData

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface MeasurementsApi {

    @GET
    fun fetchMeasurementsPro(
        @Url url: String
    ): Deferred<SendMeasurementsProData>

    @POST
    fun sendWeightMeasurements(
        @Url url: String,
        @Body weightMeasurements: SendWeightMeasurementsData
    ): Deferred<Response<Unit>>

    @POST
    fun sendMeasurementsPro(
        @Url url: String,
        @Body measurements: SendMeasurementsProData
    ): Deferred<Response<Unit>>

    @POST
    fun registerManualWeight(
        @Url url: String,
        @Body manualRegisterWeightData: ManualRegisterWeightData
    ): Deferred<Response<Unit>>
}
