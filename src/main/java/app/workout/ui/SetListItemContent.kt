/*
 * Provides the per-index row content for a lazy list of volume names. Each row is a dropdown menu
 * item that displays its name.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

internal class SetListItemContent(
    private val items: List<String>,
    private val onSelected: Function1<WorkoutVolumenType, Unit>,
    private val selectedNames: List<String>,
    private val editState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) {
    /**
     * The index must lie within items. Each composition builds a new VolumeOptionClickHandler from
     * the row name, the callback, selectedNames and both states.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val name = items[index]
        DropdownMenuItem(
            onClick = VolumeOptionClickHandler(name, onSelected, selectedNames, editState, flagState)
        ) {
            Text(text = name)
        }
    }
}
