/*
 * Fetches today's diet through dietRepository on the IO dispatcher and posts a summary to
 * dietToday. A DietViewData success with a menu yields calories completed, the calorie target, the
 * diet position and centerId. An ErrorData failure yields zeros plus the error code, and anything
 * else, including a missing menu, posts null.
 */
package app.viewmodels

import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun DietTodayViewModel.requestDietToday() {

    val response = withContext(Dispatchers.IO) {
        // Date is formatted with the device's default time zone and ASCII digits.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe,
        // across IO threads.
        val date = simpleDateFormat.format(Calendar.getInstance().time)
        dietRepository.getDiet(date = date)
    }
    when (response) {
        is Result.Success -> {
            val result = response.data
            dietToday.value = if (result is DietViewData) {
                result.menuDiet?.let { menuDiet ->
                    val dietItemData = if (result.dietPosition == 0) {
                        menuDiet.workoutDiet
                    } else {
                        menuDiet.restDiet
                    }
                    val data = DietTodayData(
                        dietItemData.kcalsCompleted.toInt(),
                        dietItemData.kcalsObjetive.toInt(),
                        result.dietPosition,
                        dietRepository.centerId
                    )
                    data
                }
            } else null
        }
        is Result.Failure -> {
            val error = response.value
            // A zero placeholder that carries the code lets observers tell an error apart from the
            // null no-data case.
            dietToday.value = if (error is ErrorData) DietTodayData(0, 0, 0, dietRepository.centerId, codeError = error.code) else null
        }
    }
}
