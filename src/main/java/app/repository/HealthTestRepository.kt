/*
 * Reads the member's health-test data from the health service. Each fetch builds its address with
 * url, from the url_base_hs base plus a formatted endpoint resource. It runs inside call, so every
 * outcome comes back as a Result carrying the server's ErrorData when there is one. The weighing
 * methods take the member id from the stored login rather than from a parameter. showInfoMessage
 * only reads local preferences and makes no request.
 */
package app.repository

import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import android.content.Context
import app.network.api.HealthTestApi
import app.network.getBaseUrl
import app.prefs.InfoMessagePreferences
import app.prefs.LoginPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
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

/**
 * The member's health tests from the health service: each test's history (PAR-Q, VO2, flexibility,
 * Cooper, Rockport, strength, blood pressure, measurements), the downloadable reports (nutritional
 * analysis, tracing, microfit) and the weighing history. A failure carries the server's ErrorData.
 */
class HealthTestRepository(
    private val context: Context,
    @JvmField val infoMessagePreferences: InfoMessagePreferences,
    private val healthTestApi: HealthTestApi
) {
    /**
     * Formats the endpoint resource with args and prepends the base. For example,
     * url(R.string.endpoint_health_parq, 42) puts 42 into the endpoint's placeholder. Every caller
     * invokes it inside call, so a formatting error also ends as a Failure.
     */
    private fun url(id: Int, vararg args: Any) =
        getBaseUrl(context, R.string.url_base_hs) + context.getString(id, *args)

    /**
     * Shared wrapper for all requests: it turns the block's result into Success and any Exception
     * into Failure.
     */
    private suspend fun <T> call(block: suspend () -> T): Result<T> =
        try {
            Result.Success(block())
        } catch (e: Exception) {
            // errorDataOf gives null for non-HTTP errors or an unreadable body, so the Failure
            // then carries only the exception.
            Result.Failure(errorDataOf(e), e)
        }

    /** Whether the info message of the test type is still to be shown. */
    fun showInfoMessage(type: ProfileTabCustomizationType): Boolean = infoMessagePreferences.showInfo(type)

    /**
     * The id passed in goes straight into the endpoint's placeholder; nothing is read from
     * preferences here.
     */
    suspend fun fetchParQ(userId: Int): Result<PARQ11TestData> =
        call { healthTestApi.getParq11TestData(url(R.string.endpoint_health_parq, userId)).await() }

    /**
     * The three report fetches use three separate API methods but share the DownloadTestData
     * result type.
     */
    suspend fun fetchNutritionalAnalysis(userId: Int): Result<DownloadTestData> =
        call { healthTestApi.getDownloadTestData(url(R.string.endpoint_health_nutritional_analysis, userId)).await() }

    suspend fun fetchTracingResult(userId: Int): Result<DownloadTestData> =
        call { healthTestApi.getDownloadTestDataSecond(url(R.string.endpoint_health_tracing, userId)).await() }

    /**
     * Takes a customer id rather than a user id; it is placed in the endpoint unchanged.
     */
    suspend fun getMicrofitData(customerId: Int): Result<DownloadTestData> =
        call { healthTestApi.getDownloadTestDataThird(url(R.string.endpoint_health_microfit, customerId)).await() }

    suspend fun getVo2Test(userId: Int): Result<V02TestData> =
        call { healthTestApi.getVo2TestData(url(R.string.endpoint_health_vo2, userId)).await() }

    suspend fun getFlexibilityTest(userId: Int): Result<FlexibilityTestData> =
        call { healthTestApi.getFlexibilityTestData(url(R.string.endpoint_health_flexibility, userId)).await() }

    suspend fun getCooperTest(userId: Int): Result<CooperTestData> =
        call { healthTestApi.getCooperTestData(url(R.string.endpoint_health_cooper, userId)).await() }

    suspend fun getRockportTestData(userId: Int): Result<RockportTestData> =
        call { healthTestApi.getRockportTestData(url(R.string.endpoint_health_rockport, userId)).await() }

    suspend fun getStrengthTests(userId: Int): Result<StrengthTestData> =
        call { healthTestApi.getStrengthTestData(url(R.string.endpoint_health_strength, userId)).await() }

    suspend fun getBloodPressureTestData(userId: Int): Result<BloodPressureTestData> =
        call { healthTestApi.getBloodPressureTestData(url(R.string.endpoint_health_blood_pressure, userId)).await() }

    /**
     * Like getMicrofitData, keyed by a customer id.
     */
    suspend fun getMeasurements(customerId: Int): Result<MeasurementsListData> =
        call { healthTestApi.getMeasurementsList(url(R.string.endpoint_health_measurements, customerId)).await() }

    /** The signed-in member's weighing history. */
    suspend fun getWeighingHistory(): Result<WeightHistory> = call {
        // A new LoginPreferences is built on each call to read the signed-in member's id at
        // request time.
        healthTestApi.getWeightHistory(
            url(R.string.endpoint_health_weight_history, LoginPreferences(context).getMemberId())
        ).await()
    }

    /** Deletes one weighing of the signed-in member's history. */
    suspend fun removeWeighingHistoryRegistry(registryId: Int): Result<Unit> = call {
        // The member id comes first and the registry id second, in the order the endpoint resource
        // formats them.
        val response = healthTestApi.deleteTestData(
            url(R.string.endpoint_health_weight_history_registry, LoginPreferences(context).getMemberId(), registryId)
        ).await()
        // A non-2xx answer does not throw by itself, so throwing HttpException here makes call
        // return a Failure with the parsed error body.
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }
}
