/*
 * Adds or removes one objective-routine id in a FilterByViewModel's selected filters, then
 * republishes that view model's state. A new FiltersSelected is built from the current selection,
 * with the id appended or filtered out, and swapped into filterConfig. The selected workout types
 * then gain ROUTINES whenever at least one routine remains selected. Last, the ui state and event
 * flows are set from the updated config, the tags and selectedTags.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

internal suspend fun ObjectiveRoutineUpdateJob(workoutType: FilterByViewModel, isActive: Boolean, id: Int) {
    // When isActive is true the id is appended to a copy of the current list. Otherwise every
    // entry equal to the id is dropped, e.g. [3, 5, 3] with id 3 becomes [5].
    val objectiveRoutineUpdate = if (isActive){
        FiltersSelected(
            workoutType = workoutType.filterConfig.filterSelected.workoutType,
            tagsSelected = workoutType.filterConfig.filterSelected.tagsSelected,
            objectiveRoutineSelected = ArrayList<Int>().apply {
                addAll(workoutType.filterConfig.filterSelected.objectiveRoutineSelected)
                add(id)
            }
        )
    } else {
        FiltersSelected(
            workoutType = workoutType.filterConfig.filterSelected.workoutType,
            tagsSelected = workoutType.filterConfig.filterSelected.tagsSelected,
            objectiveRoutineSelected = ArrayList<Int>().apply {
                addAll(workoutType.filterConfig.filterSelected.objectiveRoutineSelected.filter { it != id })
            }
        )
    }

    // objectiveRoutine is carried over unchanged; only the selection is replaced, so the check
    // below reads the new list.
    workoutType.filterConfig = FilterConfigData(
        objectiveRoutine = workoutType.filterConfig.objectiveRoutine,
        filterSelected = objectiveRoutineUpdate
    )

    // Check if ROUTINES WorkoutType exists in filterConfig
    if (workoutType.filterConfig.filterSelected.objectiveRoutineSelected.isNotEmpty()) {
        // ROUTINES is added at most once and is never removed here, so deselecting the last
        // routine leaves it among the selected workout types.
        if (!workoutType.filterConfig.filterSelected.workoutType.any { it == WorkoutType.ROUTINES }) {
            workoutType.filterConfig = FilterConfigData(
                objectiveRoutine = workoutType.filterConfig.objectiveRoutine,
                filterSelected = FiltersSelected(
                    workoutType = ArrayList<WorkoutType>().apply {
                        addAll(workoutType.filterConfig.filterSelected.workoutType)
                        add(WorkoutType.ROUTINES)
                    }.toList(),
                    tagsSelected = workoutType.filterConfig.filterSelected.tagsSelected,
                    objectiveRoutineSelected = workoutType.filterConfig.filterSelected.objectiveRoutineSelected
                )
            )
        }
    }

    // fitnessGoals is read after both filterConfig assignments, so collectors see the final
    // selection.
    workoutType._uiState.value = FilterByViewModel.FilterByUiState(
        data = workoutType.tags,
        fitnessGoals = workoutType.filterConfig,
        isInitWithFilter = workoutType.initWithFilter.get()
    )
    workoutType._events.value =
        FilterByViewModel.UiEvent(
            selectedTags = workoutType.selectedTags
        )
}
