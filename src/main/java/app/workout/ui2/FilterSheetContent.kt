/*
 * Fills a lazy list with the items of the workout filter sheet: invoking an instance with a
 * LazyListScope adds its items in call order. A NewWorkoutEffect item always comes first. In
 * compact mode a single FilterButtonItem follows and nothing else. Otherwise the list gets a
 * workout type header with one row per WorkoutType, then a fitness goal header with one row per
 * objective when filterConfig exists, and finally a tags section. durationMin and columns reach
 * every content composable after the first.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

/**
 * FILTER
 */
internal class FilterSheetContent(
    private val isCompact: Boolean,
    private val filterConfig: FilterConfigData?,
    private val onDismiss: () -> Unit,
    private val durationMin: Long,
    private val columns: Int,
    private val onTypeSelected: (type: WorkoutType, isSelected: Boolean) -> Unit,
    private val maxItems: Int,
    private val onObjectiveSelected: (objective: Int, isSelected: Boolean) -> Unit,
    private val tagList: TagList,
    private val selectedColor: Long,
    private val expandedState: MutableState<Boolean>,
    private val tagsByName: Map<String, TagItem>,
    private val onTagSelected: (TagItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        scope.item {
            NewWorkoutEffect(onDismiss) // Actions
        }

        // Compact mode skips every filter section, the tags section included.
        if (isCompact) {
            scope.item {
                FilterButtonItem(durationMin, columns)
            }
        } else {
            scope.item(content = SectionHeaders.workoutTypeHeader)
            // WorkoutType.values() yields one row per enum constant, in declaration order.
            scope.items(
                items = WorkoutType.values()
            ) { element ->
                FilterItemsContent(
                    workoutType = element,
                    filterConfig = filterConfig,
                    durationMin = durationMin,
                    onTypeSelected = onTypeSelected,
                    maxItems = maxItems,
                    columns = columns
                )
            }

            // Only show objectives section if config is available
            if (filterConfig != null) {
                scope.item(content = SectionHeaders.fitnessGoalHeader)
                // filterConfig is a private val checked for null just above, so a smart cast lets
                // objectiveRoutine be read without a null check.
                val objectiveRoutine = filterConfig.objectiveRoutine
                scope.items(objectiveRoutine) { objective ->
                    FilterObjectiveContent(
                        objective = objective,
                        filterConfig = filterConfig,
                        durationMin = durationMin,
                        onObjectiveSelected = onObjectiveSelected,
                        maxItems = maxItems,
                        columns = columns
                    )
                }
            }

            // Sección de Tags
            scope.item {
                // Tags are added even when filterConfig is null. expandedState is owned by the
                // caller, so its value is kept when the list is rebuilt.
                TagsSection(
                    tagList = tagList,
                    durationMin = durationMin,
                    selectedColor = selectedColor,
                    expandedState = expandedState,
                    columns = columns,
                    tagsByName = tagsByName,
                    onTagSelected = onTagSelected
                )
            }
        }
    }
}
