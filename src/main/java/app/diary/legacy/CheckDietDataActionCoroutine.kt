/*
 * Picks what the diary's diet section should offer by fetching today's diet and turning the result
 * into a DietAction passed to the callback. A diet that has a menu gives DIET. Other successes and
 * most failures choose between GENERATE_DIET and NOTHING based on the center permission
 * canMemberCreateDiet. A failure carrying error code 6006 gives GENERATE_DIET whether or not that
 * permission is set.
 */
package app.diary.legacy

import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls onResult exactly once per invocation; the diet is requested for today's date in the
 * device's default time zone, written with ASCII digits.
 */
suspend fun MainDiaryViewModel.checkDietDataAction(onResult: (dietAction: DietAction, dietViewData: DietViewData?) -> Unit) {
    // Only the repository call runs on Dispatchers.IO. The when and every onResult call run back
    // on the caller's dispatcher.
    when (val response = withContext(Dispatchers.IO) {
        dietRepository.getDiet(
            SimpleDateFormat(
                "yyyy-MM-dd", Locale.US
            ).format(Calendar.getInstance().time)
        )
    }) {
        is Result.Success -> {
            val dietViewData = response.data
            // A success whose data is not a DietViewData, or whose menuDiet is null, falls through
            // to the permission check below.
            if (dietViewData is DietViewData) {
                if (dietViewData.menuDiet != null) {
                    onResult(DietAction.DIET, dietViewData)
                    return
                }
            }

            if (settingsRepository.permissions.centerPermission.canMemberCreateDiet) {
                onResult(DietAction.GENERATE_DIET, null)
            } else {
                onResult(DietAction.NOTHING, null)
            }
        }

        is Result.Failure -> {
            val responseValue = response.value
            if (responseValue is ErrorData) {
                // 6006: no diet goal set yet
                if (responseValue.code == 6006) {
                    // canCreateDiet copies the permission here, so a member without it still gets
                    // GENERATE_DIET, with canCreateDiet set to false.
                    onResult(
                        DietAction.GENERATE_DIET,
                        DietViewData(isError = true, canCreateDiet = settingsRepository.permissions.centerPermission.canMemberCreateDiet)
                    )
                    return
                }
            }

            // Any other failure offers generation only with permission, passing isError false and
            // canCreateDiet true.
            if (settingsRepository.permissions.centerPermission.canMemberCreateDiet) {
                onResult(
                    DietAction.GENERATE_DIET,
                    DietViewData(isError = false, canCreateDiet = true)
                )
            } else {
                onResult(DietAction.NOTHING, null)
            }
        }
    }
}
