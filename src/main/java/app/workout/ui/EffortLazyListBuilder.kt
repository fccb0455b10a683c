/*
 * Fills a lazy list with one dropdown menu item for each effort string, labelled with that string.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

class EffortLazyListBuilder(
    val efforts: List<String>,
    val onEffortChange: (WorkoutEffortType) -> Unit,
    val selectedEffortState: MutableState<String>,
    val showState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Each item gets its own SelectEffortAction, built from that effort, the full list and the
        // shared text and visibility states. It is created anew on every composition of the item
        // and is not remembered.
        lazyListScope.items(efforts) { effort ->
            DropdownMenuItem(
                onClick = SelectEffortAction(effort, onEffortChange, efforts, selectedEffortState, showState),
            ) {
                Text(text = effort)
            }
        }
    }
}
