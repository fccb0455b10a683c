/*
 * Retrofit calls for health test data. Each takes the complete url from the caller, so the
 * interface fixes only the HTTP method and the type the body is converted into. Every GET returns
 * its parsed model directly inside a Deferred. The single DELETE returns a Response, so success is
 * read from the status code.
 */
package app.network.api

import com.zalnerix.common.entities.api.healthtest.BloodPressureTestData
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsListData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Url

interface HealthTestApi {
    @GET
    fun getDownloadTestData(@Url url: String): Deferred<DownloadTestData>

    @GET
    fun getParq11TestData(@Url url: String): Deferred<PARQ11TestData>

    /**
     * Has the same return type as getDownloadTestData, and only the url the caller passes tells
     * the two apart.
     */
    @GET
    fun getDownloadTestDataSecond(@Url url: String): Deferred<DownloadTestData>

    @GET
    fun getRockportTestData(@Url url: String): Deferred<RockportTestData>

    /**
     * Third call that returns DownloadTestData; for the same url it behaves like the other two.
     */
    @GET
    fun getDownloadTestDataThird(@Url url: String): Deferred<DownloadTestData>

    @GET
    fun getVo2TestData(@Url url: String): Deferred<V02TestData>

    /**
     * Sends no body, so the url alone identifies what is removed.
     */
    @DELETE
    fun deleteTestData(@Url url: String): Deferred<Response<Unit>>

    @GET
    fun getStrengthTestData(@Url url: String): Deferred<StrengthTestData>

    @GET
    fun getWeightHistory(@Url url: String): Deferred<WeightHistory>

    @GET
    fun getCooperTestData(@Url url: String): Deferred<CooperTestData>

    @GET
    fun getMeasurementsList(@Url url: String): Deferred<MeasurementsListData>

    @GET
    fun getFlexibilityTestData(@Url url: String): Deferred<FlexibilityTestData>

    @GET
    fun getBloodPressureTestData(@Url url: String): Deferred<BloodPressureTestData>
}
