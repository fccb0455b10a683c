/*
 * Loads today's diet for the center screen and reports the outcome through onResult. It shows a
 * loading state, then fetches the diet for the current local date on an IO thread. A success
 * becomes DietTodayData built from the workout or the rest menu. A failure becomes a code-only
 * DietTodayData or null. A non-null value is sent as DietEvent.DietData and null as
 * DietEvent.ShowDialog.
 */
package app.center

import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestDietTodayBlock(
    private val viewModel: CenterViewModel,
    private val onResult: (DietEvent) -> Unit,
) {
    suspend operator fun invoke() {
        // This replaces the whole UiState; this block never clears the loading flag itself.
        viewModel.mutableState.value = CenterViewModel.UiState(isLoading = true)
        when (val result = withContext(Dispatchers.IO) { FetchDietTodayBlock(viewModel)() }) {
            is Result.Success -> {
                // A null diet or a null menuDiet leaves dietTodayData null, which ends in
                // ShowDialog.
                viewModel.dietTodayData = result.data?.let { diet ->
                    diet.menuDiet?.let { menu ->
                        val dietData = if (diet.dietPosition == 0) {
                            menu.workoutDiet
                        } else {
                            menu.restDiet
                        }
                        DietTodayData(
                            kcalsCompleted = dietData.kcalsCompleted.toInt(),
                            todayKcals = dietData.kcalsObjetive.toInt(),
                            dietPosition = diet.dietPosition,
                            menuDiet = viewModel.dietRepository.getCurrentMenuDiet()
                        )
                    }
                }
            }

            is Result.Failure -> {
                // Failures that are not ErrorData get code 0 here, but the false branch below
                // still maps them to null.
                val errorCode = (result.value as? ErrorData)?.code ?: 0
                viewModel.dietTodayData = when (result.value is ErrorData) {
                    true -> when {
                        // For codes 6004 and 6005 data is produced only when canMemberCreateDiet;
                        // otherwise the result is null and a dialog is shown.
                        errorCode == 6004 || errorCode == 6005 -> {
                            if (viewModel.canMemberCreateDiet) {
                                DietTodayData(code = errorCode)
                            } else {
                                null
                            }
                        }

                        else -> DietTodayData(code = errorCode)
                    }

                    false -> null
                }
            }
        }
        // Every path that leaves dietTodayData null, on success or failure, ends in ShowDialog.
        viewModel.dietTodayData?.let {
            onResult(DietEvent.DietData(it))
        } ?: onResult(DietEvent.ShowDialog())
    }

    private class FetchDietTodayBlock(private val viewModel: CenterViewModel) {
        suspend operator fun invoke(): Result<DietViewData?> {
            // Locale.US keeps the digits ASCII, and Calendar.getInstance uses the default time
            // zone, so the date is the device's local day.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return viewModel.dietRepository.getDiet(
                simpleDateFormat.format(Calendar.getInstance().time),
            )
        }
    }
}
