/*
 * Renders one objective-to-routines map entry as a routine section, using the objective's name,
 * the shared title and the entry's routines, and forwarding each clicked Int to onRoutineClick.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

internal class FitnessObjectiveRoutinesItem(
    private val entry: Map.Entry<FitnessObjective, ArrayList<SelfAssignedRoutine>>, private val title: String,
    private val onRoutineClick: (Int) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        RoutineSection(entry.key.name, title, entry.value, { onRoutineClick(it) })
    }
}
