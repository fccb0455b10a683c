/*
 * Registers a new calendar entry for a sport through the same repository call as the activity
 * variant. The execute method builds the request on the IO dispatcher from the optional serie, the
 * sport and the chosen day. It then writes the outcome to the view model's isLoading.
 */
package calendar.viewmodel

import com.zalnerix.common.entities.api.training.addreplace.Sport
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

internal class RegisterSportCoroutine(
    private val dateMillis: Long,
    private val sport: Sport,
    private val serie: EditSerie?,
    private val viewModel: RegisterActivityInCalendarViewModel,
    private val comments: String,
) {

    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            val idSport = sport.id
            // Unlike the activity variant, a missing serie sends a time of 0, because a sport
            // carries no default duration here.
            val time = if (serie != null) serie.duration else 0
            val kms = if (serie != null) serie.distance else 0
            // Without a serie date, use the selected day or else the current UTC time
            val date = serie?.datePerformed ?: if (dateMillis > 0L) {
                // Any positive millisecond value is formatted as that instant in UTC; for example,
                // 0 skips this branch and uses the current time instead.
                DateUtils.format(Date(dateMillis), "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
            } else {
                // A new formatter set to UTC is built for each call, so the 'Z' suffix matches the
                // actual offset.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(Date())
            }
            // Only idSport is set among the ids, so this request differs from the activity one by
            // that field alone.
            val register = ParamsRegisterNewActivityOrSport(
                idSport = idSport,
                comentarioATeam = comments,
                datePerformed = date,
                timeSerie = time,
                kmsSerie = kms
            )
            viewModel.calendarRepository.registerActivityOrSport(register)
        }
        // isLoading is true only after Result.Success and false for any other outcome.
        viewModel.isLoading.value = response is Result.Success
    }
}
