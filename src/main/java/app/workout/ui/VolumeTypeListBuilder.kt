/*
 * Fills a LazyListScope with one dropdown row per volume name. Row content comes from
 * SetListItemContent, and the selection callback and both states are passed through to it.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

internal class VolumeTypeListBuilder(
    private val volumeNames: List<String>,
    private val onVolumeSelected: Function1<WorkoutVolumenType, Unit>,
    private val selectedVolumeState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The arguments are the count, a null key (so rows are keyed by position), contentType
        // from IndexedItemMapper (always null), and the row lambda. volumeNames serves both as the
        // rows and as selectedNames.
        scope.items(
            volumeNames.size,
            null,
            IndexedItemMapper(volumeNames, NullResultMapper),
            SetListItemContent(
                volumeNames,
                onVolumeSelected,
                volumeNames,
                selectedVolumeState,
                flagState
            ).content
        )
    }
}
