package trainingsession.addreplace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.training.repository.AddReplaceExerciseRepository
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.launch

/**
 * The list behind the add/replace and the calendar's register screens (written from its callers): it fills
 * [elementsToAddOrReplace], which the screen passes in and its adapter reads, with the centre's activities
 * or sports.
 */
class AddOrReplaceExerciseViewModel(
    val elementsToAddOrReplace: ElementsToAddOrReplace,
    val addReplaceExerciseRepository: AddReplaceExerciseRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The settings under the name callbacks.CallbackDispatcher 3 reads them by (its lists' selection colour). */
    @JvmField val repository: SettingsRepository = settingsRepository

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
        viewModelScope.launch {
            eventMessage.value = if (filterActivitiesAndSports(subFilterId, filterText)) elementsToAddOrReplace else null
        }
    }

    /** Keeps the centre's sports and classes whose name holds [filterText] in the elements' list; false when they could not be had. */
    private suspend fun filterActivitiesAndSports(subFilterId: Int, filterText: String?): Boolean {
        elementsToAddOrReplace.filterExerciseControl.subFilterId = subFilterId
        elementsToAddOrReplace.filterExerciseControl.filterText = filterText
        return when (val result = addReplaceExerciseRepository.getActivitiesAndSports()) {
            is Result.Success -> {
                val text = filterText.orEmpty()
                elementsToAddOrReplace.activitiesAndSports = result.data.copy(
                    activities = result.data.activities.filter { it.name.orEmpty().contains(text, ignoreCase = true) },
                    sports = result.data.sports.filter { it.name.orEmpty().contains(text, ignoreCase = true) }
                )
                true
            }
            is Result.Failure -> false
        }
    }

    fun setSubmit(value: Boolean) {
        submit.value = value
    }

    /** The exercises of the add/replace list's objective filter (null when they could not be had). */
    val exercises = MutableLiveData<MutableList<ExercisesObjectiveFilterItem>?>()

    /** Posted when the centre's activities and sports are in [elementsToAddOrReplace] (null on failure). */
    val filters = MutableLiveData<List<ExercisesObjectiveFilterItem>?>()

    /**
     * Loads the exercises of objective [subFilterId] (filter type [filterType]) whose title holds
     * [filterText] (all with no text) into the elements' list and [exercises].
     */
    fun loadExercisesByFilter(filterType: Int, subFilterId: Int, filterText: String?) {
        elementsToAddOrReplace.filterExerciseControl.filterType = filterType
        elementsToAddOrReplace.filterExerciseControl.subFilterId = subFilterId
        elementsToAddOrReplace.filterExerciseControl.filterText = filterText
        viewModelScope.launch {
            when (val answer = addReplaceExerciseRepository.getExercisesWithObjectiveFilter(subFilterId)) {
                is Result.Success -> {
                    val list = answer.data.filter { it.title.orEmpty().contains(filterText.orEmpty(), ignoreCase = true) }
                    elementsToAddOrReplace.exerciseList = list
                    exercises.value = list.toMutableList()
                }
                is Result.Failure -> exercises.value = null
            }
        }
    }

    /** Loads the centre's activities and sports under [subFilterId] (as [setSelectedExercises]) and posts [filters]. */
    fun loadExercisesBySubFilter(subFilterId: Int, filterText: String?) {
        viewModelScope.launch {
            filters.value = if (filterActivitiesAndSports(subFilterId, filterText)) emptyList() else null
        }
    }

    /**
     * Saves what the member picked ([selected], the elements' own selections): mode 1 replaces
     * [basicData]'s exercise, any other mode adds them to its session. The answer lands in [result].
     */
    fun saveElementsSelected(mode: Int, basicData: AddOrReplaceBasicData, @Suppress("UNUSED_PARAMETER") selected: ElementsSelectedToAddOrReplace) {
        viewModelScope.launch {
            val exercise = basicData.exercise
            if (mode == 1) {
                if (exercise == null) result.value = null else replaceElementCoroutine(exercise)
            } else {
                addWorkoutDay(basicData.idWorkoutHeader, basicData.numberSessionDay, basicData.numberSessionWeek)
            }
        }
    }
}
