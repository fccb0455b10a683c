/*
 * A zero-argument click handler that asks for the super-series options sheet for one captured list
 * item.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlin.jvm.internal.Lambda
import app.workout.utils.ElementsToSheetModalOptions

class SuperSerieOptionsClickAction(
    val onSuperSerieClick: (ElementsToSheetModalOptions) -> Unit,
    val item: WorkoutItem
): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The cast requires item to be a WorkoutSuperSerieItem when clicked; any other WorkoutItem
        // throws ClassCastException.
        onSuperSerieClick(
            ElementsToSheetModalOptions.SuperSerieOptionMenu(item as WorkoutSuperSerieItem)
        )
    }
}
