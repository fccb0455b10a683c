/*
 * Implements ScaleProRepository on top of MeasurementsApi. Each call builds its URL from the
 * members base URL resource plus an endpoint format string, awaits the API call, and turns any
 * thrown exception into a Failure. Sending fills the endpoint with the logged-in member id.
 * Fetching fills it with the given id and adds the user's age and gender, taken from the stored
 * personal data, to the response.
 */
package app.repository.scalepro

import android.content.Context
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.health.weightpro.toWeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.toSendMeasurementsData
import extensions.getAgeSinceDate
import healthservice.MeasurementsApi
import numbers.NumberFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScaleProRepositoryImpl(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val sendWeightMeasurementsApi: MeasurementsApi
): ScaleProRepository {
    override suspend fun sendMeasurements(weightData: WeightDataPro): Result<Unit> {
        return try {
            // The base and the endpoint are joined by plain concatenation, so any separator
            // between them must already be in one of the two resources.
            val baseUrl = NumberFormatter.formatUrl(context, R.string.url_base_members)
            val userId = loginRepository.getMemberId()
            val endpoint = context.getString(R.string.endpoint_save_scale_pro_data, userId)
            val url = baseUrl + endpoint
            val response = sendWeightMeasurementsApi.sendMeasurementsPro(url, weightData.toSendMeasurementsData()).await()
            // Only status 200 counts as success. Any other code, even another 2xx, gives a Failure
            // with a null first argument and a bare Throwable that carries no message.
            if (response.code() == 200) {
                Success(Unit)
            } else {
                Failure(null, Throwable())
            }
        } catch (e: Exception) {
            Failure(null, e)
        }
    }

    override suspend fun getMeasurement(id: String): Result<WeightDataPro> {
        return try {
            val baseUrl = NumberFormatter.formatUrl(context, R.string.url_base_members)
            val endpoint = context.getString(R.string.endpoint_get_scale_pro_data, id)
            val url = baseUrl + endpoint
            val response = sendWeightMeasurementsApi.fetchMeasurementsPro(url).await()
            // The personal data is read only after the API call returns, so a network failure
            // never touches settings.
            val personalData = settingsRepository.getPersonalData()
            val birthdate = personalData.birthdate
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // A null or empty birthdate skips parsing, and age stays 0. The parsed Date only
            // decides whether to compute the age; getAgeSinceDate receives the raw string.
            val sdf = if (birthdate.isNullOrEmpty()) null else df.parse(birthdate)
            val date = Date()
            var age = 0
            if (sdf != null) {
                // Calendar years between the birthdate and today, less one if this year's birthday
                // has not yet come. An unparseable birthdate throws and the whole call returns
                // Failure.
                age = date.getAgeSinceDate(birthdate.orEmpty())
            }
            // Gender is passed through unchanged from the personal data, alongside the derived
            // age.
            Success(response.toWeightDataPro(age,personalData.gender))
        } catch (e: Exception) {
            Failure(null, e)
        }
    }
}
