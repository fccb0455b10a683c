/*
 * Uploads scale measurements with the stored access token and selected centre, wrapping success or
 * failure in a Result.
 */
package app.repository.healthsync

import android.content.Context
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import app.result.Result
import numbers.NumberFormatter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.health.SendWeightMeasurementsData
import com.zalnerix.common.entities.api.health.WeightMeasurementData
import healthservice.MeasurementsApi

class SendWeightMeasurementsRepository(
	private val context: Context,
	private val sendWeightMeasurementsApi: MeasurementsApi,
	private val loginPreferences: LoginPreferences,
	private val selectedCenterPreferences: SelectedCenterPreferences
) {

	/**
	 * Each call reads the token and centre afresh from preferences, so changes to login or centre
	 * apply to the next send.
	 */
	suspend fun sendMeasurements(data: WeightMeasurementData) : Result<Unit> {
		return try {
			val accessToken = loginPreferences.getAccessToken()
			// A centre id that is not numeric throws NumberFormatException. The catch below turns
			// that into Result.Failure before any request is made.
			val centerId = selectedCenterPreferences.getCenterId().toInt()
			// The endpoint is a fixed resource string appended to the formatted base URL, with no
			// member id in the path.
			val url = NumberFormatter.formatUrl(context, R.string.url_base) + context.getString(
				R.string.endpoint_send_weighing
			)
			val dataBody = SendWeightMeasurementsData(
				accessToken = accessToken,
				centerId = centerId,
				weightMeasurements = data
			)
			// Awaiting the call makes a network or server error surface as an exception, which
			// becomes Result.Failure.
			sendWeightMeasurementsApi.sendWeightMeasurements(url, weightMeasurements = dataBody).await()
			Result.Success(Unit)
		} catch (exception: Exception) {
			Result.Failure(exception = exception)
		}
	}
}
