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
            filterConfig.filterSelected.workoutType.filterNot { it == workoutType }
        )

        when (workoutType) {
            // Deselecting WORKOUT also clears the selected tags, both in the local set and in the
            // filter config.
            WorkoutType.WORKOUT -> {
                //Clear coached tags
                selectedTags.clear()

                tempFilterConfig = filterConfig.copy(
                    filterSelected = filterConfig.filterSelected.copy(
                        workoutType = newList,
                        tagsSelected = listOf()
                    )
                )
            }
            // Deselecting ROUTINES clears the selected routine objectives.
            WorkoutType.ROUTINES -> {
                tempFilterConfig = filterConfig.copy(
                    filterSelected = filterConfig.filterSelected.copy(
                        workoutType = newList,
                        objectiveRoutineSelected = arrayListOf()
                    )
                )
            }
            // Any other type leaves the filter unchanged, so nothing is removed from the list.
            else -> {
                //No filter option
                tempFilterConfig = filterConfig
            }
        }
    } else {
        tempFilterConfig = filterConfig.copy(
            filterSelected = filterConfig.filterSelected.copy(
                workoutType = mutableListOf<WorkoutType>().apply {
                    addAll(filterConfig.filterSelected.workoutType)
                    // Appends without checking for duplicates, so selecting a type twice adds it
                    // twice.
                    add(workoutType)
                }
            )
        )
    }

    //Updating filters selected and tags
    filterConfig = tempFilterConfig
    _uiState.value = FilterByViewModel.FilterByUiState(
        loading = false,
        data = tags,
        fitnessGoals = filterConfig,
        isInitWithFilter = initWithFilter.get()
    )
    // The event carries the same selectedTags collection, which the Coached branch may have
    // cleared.
    _events.value = FilterByViewModel.UiEvent(selectedTags = selectedTags)
}
