package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

internal fun FilterByViewModel.updateSelectedWorkoutType(
    isSelected: Boolean,
    workoutType: WorkoutType
) {
    val tempFilterConfig: FilterConfigData

    if (!isSelected) {
        val newList = mutableListOf<WorkoutType>()
        // Removes every entry whose id matches, not just the first, so duplicates are dropped too.
        newList.addAll(
            _filterConfig.filterSelected.workoutType.filterNot { it.id == workoutType.id }
        )

        when (workoutType) {
            // Deselecting Coached also clears the selected tags, both in the local set and in the
            // filter config.
            WorkoutType.Coached -> {
                //Clear coached tags
                selectedTags.clear()

                tempFilterConfig = _filterConfig.copy(
                    filterSelected = _filterConfig.filterSelected.copy(
                        workoutType = newList,
                        tagsSelected = listOf()
                    )
                )
            }
            // Deselecting Self-managed clears the selected routine objectives.
            WorkoutType.Selfmanaged -> {
                tempFilterConfig = _filterConfig.copy(
                    filterSelected = _filterConfig.filterSelected.copy(
                        workoutType = newList,
                        objectiveRoutineSelected = listOf()
                    )
                )
            }
            // Deselecting All leaves the filter unchanged, so nothing is removed from the list.
            WorkoutType.All -> {
                //No filter option
                tempFilterConfig = _filterConfig
            }
        }
    } else {
        tempFilterConfig = _filterConfig.copy(
            filterSelected = _filterConfig.filterSelected.copy(
                workoutType = mutableListOf<WorkoutType>().apply {
                    addAll(_filterConfig.filterSelected.workoutType)
                    // Appends without checking for duplicates, so selecting a type twice adds it
                    // twice.
                    add(workoutType)
                }
            )
        )
    }

    //Updating filters selected and tags
    _filterConfig = tempFilterConfig
    state.value = FilterByUiState(
        isLoading = false,
        tags = tags,
        filterConfig = _filterConfig,
        showClearAction = initWithFilter.get()
    )
    // The event carries the same selectedTags collection, which the Coached branch may have
    // cleared.
    viewEvent.value = UiEvent(selectedTags = selectedTags)
}
