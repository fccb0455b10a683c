/*
 * Builds the lazy-list rows for one workout exercise card. A header with remove and edit actions
 * always comes first. When the card is expanded, only one more item follows. Otherwise the rows
 * are the exercise header, a summary, a tab row and a spacer, then the section chosen by
 * seriesCountState, and finally a divider. The same seriesCountState goes to the tab row item and
 * is read here to choose the section.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlin.jvm.internal.Lambda
import melrotec.Duration
import melrotec.Time

class WorkoutListContent2(
    val isExpanded: Boolean,
    val exerciseItem: WorkoutExerciseItem,
    val onRemoveClick: () -> Unit,
    val onEditClick: () -> Unit,
    val colorValue: Long,
    val selectedTab: Int,
    val seriesCountState: MutableState<Int>,
    val isSelectedFlag: Boolean,
    val onSeriesClick: (WorkoutSeries) -> Unit,
    val onSeriesEdit: (WorkoutSeries) -> Unit,
    val settings: RegionalConfigurationDataSettings,
    val showDialogState: MutableState<Boolean>,
    val muscleState: MutableState<Duration>,
    val onMuscleSelected: (Time) -> Unit,
    val tabIndex: Int,
    val noteState: MutableState<String>,
    val onNoteChanged: (String) -> Unit
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        val color = colorValue
        // This header is emitted in both branches, so the card always starts with it.
        item(content = CooperTestUiState(color, onRemoveClick, onEditClick))
        if (isExpanded) {
            // When expanded, the exercise data, series and detail rows are not added at all.
            item(content = BookingWorkoutViewModel(color, selectedTab))
        } else {
            val item = exerciseItem
            item(content = ExerciseHeaderItem(item))
            item(content = ExerciseSummaryItem(item))
            item(content = ExerciseTabRowItem(color, seriesCountState, selectedTab))
            item(content = spacerLambda)
            // 0 lists the series, 1 the exercise details
            when (seriesCountState.value) {
                // Values other than 0 and 1 match no branch, so only the header rows and the
                // closing divider appear.
                0 -> {
                    val series = item.series
                    // One row is added per series, with no keys, so rows are identified by
                    // position. IndexedItemMapper2 over the same list supplies each row's content
                    // type. An empty series list adds no rows, but the picker and note items below
                    // are still added.
                    items(
                        count = series.size,
                        key = null,
                        contentType = IndexedItemMapper2(
                            series,
                            NullResultLambda2.INSTANCE
                        ),
                        itemContent = WorkoutSeriesItemsContent(
                            seriesList = series,
                            isLapMode = isSelectedFlag,
                            rowColor = color,
                            itemPosition = selectedTab,
                            onSeriesClick = onSeriesClick,
                            onSeriesEdit = onSeriesEdit,
                            settings = settings
                        )
                    )
                    item(
                        content = DurationPickerItem(
                            selectedTab,
                            color,
                            showDialogState,
                            muscleState,
                            onMuscleSelected,
                            isSelectedFlag
                        )
                    )
                    item(
                        content = ExerciseNoteItem(
                            tabIndex,
                            noteState,
                            onNoteChanged,
                            selectedTab
                        )
                    )
                }

                1 -> {
                    // Each detail row is added only when its data is present: null or blank text
                    // is skipped, and so is an idMuscleGroup of -1. The set row needs both
                    // muscleGroupSet and muscleGroup to be non-blank. If all four checks fail,
                    // this tab shows nothing between the spacer and the divider.
                    if (!item.description.isNullOrBlank()) item(content = ExerciseDescriptionItem(item))
                    if (!item.observationStaff.isNullOrBlank()) item(content = ExerciseObservationItem(item))
                    if (item.idMuscleGroup != -1) item(content = ExerciseMuscleGroupItem(item))
                    if (!item.muscleGroupSet.isNullOrBlank() && !item.muscleGroup.isNullOrBlank())
                        item(content = ExerciseMuscleGroupSetItem(item))
                }
            }
            item(content = dividerLambda)
        }
    }
}
