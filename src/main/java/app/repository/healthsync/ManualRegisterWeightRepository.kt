/*
 * Sends one manually entered weighing for the logged-in member and reports the outcome as a
 * Result.
 */
package app.repository.healthsync

import android.content.Context
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import healthservice.MeasurementsApi
import numbers.NumberFormatter

class ManualRegisterWeightRepository(
	private val context: Context,
	private val loginRepository: LoginRepository,
	private val sendWeightMeasurementsApi: MeasurementsApi
) {

	/**
	 * Builds the member-specific URL from the base URL and the endpoint string filled with the
	 * member id, then posts the data. Any Exception thrown along the way becomes Result.Failure
	 * instead of propagating.
	 */
	suspend fun saveManualRegisterWeight(data: ManualRegisterWeightData) : Result<Unit> {
		return try {
			val baseUrl = NumberFormatter.formatUrl(context, R.string.url_base_members)
			val memberId = loginRepository.getMemberId()
			val endpointParam = context.getString(R.string.endpoint_save_manual_scale_data, memberId)
			sendWeightMeasurementsApi.registerManualWeight(
				url = baseUrl + endpointParam,
				manualRegisterWeightData = data
			).await()
			Result.Success(Unit)
		} catch (exception: Exception) {
			Result.Failure(exception = exception)
		}
	}
}
