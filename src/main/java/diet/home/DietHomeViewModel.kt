/*
 * Loads today's diet summary for the home screen and exposes it as a read-only StateFlow of
 * HomeDietUiState. initData first emits a loading state, then fetches the diet for the current
 * date on the IO dispatcher. It then replaces the state with a new one built from the result.
 * Every resulting state carries the settings flag that says whether the member may create a diet.
 * A success adds calorie figures, and error codes 6006 and 6004 set requestLOPD or expiredDiet.
 * Because each emission is a fresh HomeDietUiState, any field not passed falls back to its
 * default, so loading returns to false.
 */
package diet.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DietRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DietHomeViewModel(
    private val dietRepository: DietRepository, private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Screen state: initData sets at most one of data, requestLOPD and expiredDiet, and loading is
     * true only in the interim emission.
     */
    data class HomeDietUiState(
        val loading: Boolean = false,
        val expiredDiet: Boolean = false,
        val data: DietTodayData? = null,
        val generateDiet: Boolean = false,
        val requestLOPD: Boolean = false
    )

    /**
     * Only this view model writes the mutable flow; the screen collects the read-only state.
     */
    private val uiState = MutableStateFlow(HomeDietUiState())
    val state = uiState.asStateFlow()


    fun initData() {
        viewModelScope.launch {
            // Replacing the state rather than copying it clears earlier data and flags while the
            // request runs.
            uiState.value = HomeDietUiState(loading = true)
            // Date formatting and the repository call run off the main thread; the when below runs
            // back on viewModelScope's dispatcher.
            val result = withContext(Dispatchers.IO) {
                // The date is formatted from the device clock with ASCII digits, so "today" means
                // the local calendar day at the moment of the call.
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = formatter.format(Calendar.getInstance().time)
                dietRepository.getDiet(date = date)
            }
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // A success whose payload is not DietViewData, or has no menu, is treated as
                    // no diet, and only the permission flag is emitted.
                    if (data is DietViewData && data.menuDiet != null) {
                        // Position 0 is a workout day, any other position a rest day
                        val dietTypeName = if (data.dietPosition == 0) {
                            data.menuDiet!!.workoutDiet
                        } else {
                            data.menuDiet!!.restDiet
                        }
                        // dietType keeps the raw position, so any nonzero value reaches the UI
                        // unchanged even though the rest diet supplied the calories.
                        uiState.value = HomeDietUiState(
                            data = DietTodayData(
                                kcalsCompleted = dietTypeName.kcalsCompleted.toInt(),
                                kcalsObjetive = dietTypeName.kcalsObjetive.toInt(),
                                dietType = data.dietPosition,
                                centerId = dietRepository.centerId
                            ),
                            generateDiet = settingsRepository.getSettings().centerPermission.canMemberCreateDiet
                        )
                    } else {
                        uiState.value = HomeDietUiState(
                            generateDiet = settingsRepository.getSettings().centerPermission.canMemberCreateDiet
                        )
                    }

                }

                is Result.Failure -> {
                    // Only ErrorData failures are checked for a code; any other failure value
                    // gives the plain state with just the permission flag.
                    when (result.value) {
                        is ErrorData -> {
                            when (result.value.code) {
                                // Code 6006 sets requestLOPD and leaves data null.
                                6006 -> {
                                    uiState.value = HomeDietUiState(
                                        requestLOPD = true,
                                        generateDiet = settingsRepository.getSettings().centerPermission.canMemberCreateDiet
                                    )
                                }

                                // Code 6004 marks the diet as expired, and the screen gets no
                                // calorie data in that case.
                                6004 -> {
                                    uiState.value = HomeDietUiState(
                                        expiredDiet = true,
                                        generateDiet = settingsRepository.getSettings().centerPermission.canMemberCreateDiet
                                    )
                                }

                                else -> {
                                    // Any other ErrorData code is shown as no diet, because the
                                    // state has no error field to carry it.
                                    uiState.value = HomeDietUiState(
                                        generateDiet = settingsRepository.getSettings().centerPermission.canMemberCreateDiet
                                    )
                                }
                            }
                        }

                        else -> {
                            uiState.value = HomeDietUiState(
                                generateDiet = settingsRepository.getSettings().centerPermission.canMemberCreateDiet
                            )
                        }
                    }
                }
            }
        }
    }


}
