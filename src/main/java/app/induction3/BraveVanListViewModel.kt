/*
 * Loads an onboarding task list and a completion percentage, and runs a cancel action.
 * requestBraveVanActions fetches the tasks on the IO dispatcher. Back in viewModelScope it
 * publishes the list and the percentage as two separate event values. cancelBraveVan asks the
 * permission repository to check the assistant config with false. Observers get only whether that
 * call succeeded.
 */
package app.induction3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.repository.bravevan.BraveVanRepository
import app.result.Result
import app.settings.repository.CheckPropertyPermissionRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanActionType
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BraveVanListViewModel(
    val settingsRepository: SettingsRepository,
    private val checkPropertyPermissionRepository: CheckPropertyPermissionRepository,
    private val braveVanRepository: BraveVanRepository,
) : ViewModel() {


    val _onBoardingTasksSLE = SingleLiveEvent<OnBoardingTaskList?>()


    /**
     * Whole percent, from 0 to 100, of tasks whose state equals the performed action's id.
     */
    val _completionPercent = SingleLiveEvent<Int>()
    val onBoardingTasks: LiveData<OnBoardingTaskList?> = _onBoardingTasksSLE
    val completionPercent: LiveData<Int> = _completionPercent


    val _actionCompleted = SingleLiveEvent<Boolean>()


    fun cancelBraveVan() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { checkPropertyPermissionRepository.checkAssistantConfig(false) }
            // The call's returned data is dropped; only success or failure reaches observers.
            _actionCompleted.value = result is Result.Success<*>
        }
    }

    fun requestBraveVanActions() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                braveVanRepository.getOnBoardingTasks()
            }

            if (result is Result.Success) {
                _onBoardingTasksSLE.value = result.data
                // Example: 1 performed out of 3 tasks gives 33.33, which rounds up to 34. An empty
                // list gives 0f/0 = NaN, and NaN.toInt() is 0, so the percent becomes 0.
                val performed = result.data.count {
                    it.state == BraveVanActionType.ACTION_PERFORMED.id
                }.toFloat()
                // Share of performed tasks, rounded up to a whole percent
                _completionPercent.value = (ceil((performed / result.data.size) * 100))
                    .toInt()
            } else if (result is Result.Failure) {
                // On failure the list event carries null and no new percentage is posted.
                _onBoardingTasksSLE.value = null
            }
        }
    }
}
