/*
 * Holds the state of a tag filter screen. loadTags launches FilterByRequestTagsCoroutine in
 * viewModelScope. requestTagsList fetches tags on the IO dispatcher, prepends a catch-all entry to
 * the shared tags list and then launches UpdateTagsFromDialog with the tags already stored in
 * filterConfig. applyFilters folds the selectedTags map into filterConfig and publishes it through
 * the uiState and events flows. tags, selectedTags and filterConfig are mutated in place and
 * shared by these calls.
 */
package app.workout.coroutines

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.asSuccess
import data.WorkoutRepository
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterByViewModel(
    private val settingsRepository: SettingsRepository,
    internal val workoutRepository: WorkoutRepository
) : ViewModel() {

    internal val _uiState: MutableStateFlow<FilterByUiState> =
        MutableStateFlow(FilterByUiState())
    val uiState = _uiState.asStateFlow()

    internal val _events: MutableStateFlow<UiEvent> =
        MutableStateFlow(UiEvent())
    val events = _events.asStateFlow()


    internal val tags: TagList = TagList()
    /**
     * Snapshot state map keyed by String; applyFilters hands this same instance to UiEvent, so
     * later changes to it show through the published event.
     */
    internal val selectedTags: MutableMap<String, TagItem> = mutableStateMapOf()
    var filterConfig: FilterConfigData = FilterConfigData()
    /**
     * Only read here; its current value is copied into each published FilterByUiState.
     */
    val initWithFilter = AtomicBoolean(false)

    /**
     * Publishes the initial loading state as soon as the view model is created.
     */
    init {
        viewModelScope.launch {
            _uiState.value = FilterByUiState(
                loading = true,
                isInitWithFilter = initWithFilter.get()
            )
        }
    }

    internal fun applyFilters(){
        // With no tags selected, the filter config's tags are cleared and the rest is published unchanged.
        if (selectedTags.isNotEmpty()) {
            // Selecting tags always includes the WORKOUT type in the filter
            val listWorkoutType =
                (filterConfig.filterSelected.workoutType.toMutableList()).apply {
                    // With workoutType [X] the list becomes [X, WORKOUT]; a list that already
                    // holds WORKOUT is kept as is, so no duplicate is added.
                    if (WorkoutType.WORKOUT !in filterConfig.filterSelected.workoutType) {
                        add(WorkoutType.WORKOUT)
                    }
                }.toList()
            filterConfig = filterConfig.copy(
                filterSelected = filterConfig.filterSelected.copy(
                    workoutType = listWorkoutType,
                    tagsSelected = selectedTags.values.toList()
                )
            )
        } else {
            filterConfig = filterConfig.copy(filterSelected = filterConfig.filterSelected.copy(tagsSelected = listOf()))
        }

        // A fresh state is built, so loading falls back to false and the state's selectedTags
        // stays at its empty default; the selection travels through _events instead.
        _uiState.value = FilterByUiState(
            data = tags,
            fitnessGoals = filterConfig,
            isInitWithFilter = initWithFilter.get()
        )
        _events.value = events.value.copy(
            selectedTags = selectedTags
        )
    }

    /** Loads the tags (FilterByRequestTagsCoroutine runs requestTagsList), [labelWithoutTag] naming the catch-all tag. */
    fun loadTags(labelWithoutTag: String) = viewModelScope.launch { FilterByRequestTagsCoroutine(this@FilterByViewModel, labelWithoutTag)() }

    internal suspend fun requestTagsList(
        labelWithoutTag: String
    ) {
        // Waits 300 ms before requesting the tags.
        delay(300)
        // The block given to asSuccess receives the fetched items; tags is appended to in place,
        // so the catch-all entry ends up at index 0.
        withContext(Dispatchers.IO) { RequestTagsListCoroutine(this@FilterByViewModel)() }.asSuccess {
            // Leading entry with id "-1" stands for all tags (txt_all_tags)
            tags.add(0, TagItem(id = "-1", tag = labelWithoutTag))
            tags.addAll(it)
        }
        // The tags already selected in filterConfig are read before launching, and that list is
        // handed to UpdateTagsFromDialog.
        val selectedTags = filterConfig.filterSelected.tagsSelected
        viewModelScope.launch {
            UpdateTagsFromDialog(this@FilterByViewModel, selectedTags).invoke()
        }
    }

    data class UiEvent(
        val selectedTags: Map<String, TagItem> = mutableStateMapOf()
    )

    data class FilterByUiState(
        val loading: Boolean = false,
        val data: TagList = TagList(),
        val fitnessGoals: FilterConfigData? = null,
        val selectedTags: Map<String, TagItem> = mutableStateMapOf(),
        val isInitWithFilter: Boolean = false
    )
}
