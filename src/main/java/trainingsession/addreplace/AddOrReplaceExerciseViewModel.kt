package trainingsession.addreplace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.training.repository.AddReplaceExerciseRepository
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.launch

/**
 * The list behind the add/replace and the calendar's register screens (written from its callers): it fills
 * [elementsToAddOrReplace], which the screen passes in and its adapter reads, with the centre's activities
 * or sports.
 */
internal class AddOrReplaceExerciseViewModel(
    val elementsToAddOrReplace: ElementsToAddOrReplace,
    val addReplaceExerciseRepository: AddReplaceExerciseRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /** Sent once each load ends: the elements, or null when the centre's list could not be had. */
    val eventMessage = SingleLiveEvent<ElementsToAddOrReplace?>()

    /**
     * The answer of adding the picked elements to a session or replacing one with them (true when the
     * call succeeded; null when nothing could be sent), read by the add/replace screen.
     */
    val result = MutableLiveData<Boolean?>()

    /** Set when the member confirms what is picked. */
    val submit = SingleLiveEvent<Boolean>()

    /**
     * Loads the centre's sports (sub filter 13) or classes (any other) whose name holds [filterText]
     * (all with no text) into the elements' list, then sends [eventMessage].
     */
    fun setSelectedExercises(subFilterId: Int, filterText: String?) {
        elementsToAddOrReplace.filterExerciseControl.subFilterId = subFilterId
        elementsToAddOrReplace.filterExerciseControl.filterText = filterText
        viewModelScope.launch {
            when (val result = addReplaceExerciseRepository.getActivitiesAndSports()) {
                is Result.Success -> {
                    val text = filterText.orEmpty()
                    elementsToAddOrReplace.activitiesAndSports = result.data.copy(
                        activities = result.data.activities.filter { it.name.orEmpty().contains(text, ignoreCase = true) },
                        sports = result.data.sports.filter { it.name.orEmpty().contains(text, ignoreCase = true) }
                    )
                    eventMessage.value = elementsToAddOrReplace
                }
                is Result.Failure -> eventMessage.value = null
            }
        }
    }

    fun setSubmit(value: Boolean) {
        submit.value = value
    }
}
