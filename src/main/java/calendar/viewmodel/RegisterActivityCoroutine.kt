/*
 * Registers a new calendar entry for an activity. The execute method runs on the IO dispatcher,
 * building the request from the optional serie, the activity and the chosen day. It sends the
 * request through the view model's calendarRepository and reports the outcome through isLoading.
 * It shares that repository and state with the sibling coroutines.
 */
package calendar.viewmodel

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.EditSerie
import app.ui.support.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

internal class RegisterActivityCoroutine(
    private val dateMillis: Long,
    private val activity: Activity,
    private val serie: EditSerie?,
    private val viewModel: RegisterActivityInCalendarViewModel,
    private val comments: String,
) {

    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            val idActivity = activity.id
            // A serie supplies both time and distance; without one, the activity's own
            // durationSeconds is sent with zero kilometres.
            val time = if (serie != null) serie.duration else activity.durationSeconds
            val kms = if (serie != null) serie.distance else 0
            // Without a serie date, use the selected day or else the current UTC time
            val date = serie?.datePerformed ?: if (dateMillis > 0L) {
                // Only a positive millisecond value counts as a chosen day, so 0 or a negative
                // value falls through to the current time.
                DateUtils.format(Date(dateMillis), "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
            } else {
                // The literal 'Z' suffix claims UTC, so the formatter's zone is set to UTC to keep
                // the text and the offset in agreement.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(Date())
            }
            // Among the ids only idActivity is filled, whereas the sport variant fills idSport.
            val register = ParamsRegisterNewActivityOrSport(
                idActivity = idActivity,
                comentarioATeam = comments,
                datePerformed = date,
                timeSerie = time,
                kmsSerie = kms
            )
            viewModel.calendarRepository.registerActivityOrSport(register)
        }
        // isLoading ends true only on Result.Success; every other result sets it false.
        viewModel.isLoading.value = response is Result.Success
    }
}
