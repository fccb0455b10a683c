/*
 * Lazy-list item content that draws a BodyContainer for the exercise's muscle group set, with the
 * exercise's own muscle group marked as selected, unless the composer skips the item.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.duration.BodyContainer
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class MuscleGroupSetItem(
    private val item: WorkoutExerciseItem
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val changed = p3

        // Nothing changed: skip this item
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both muscleGroupSet and muscleGroup must be non-null here, because each !! throws
            // NullPointerException on null.
            BodyContainer(
                modifier = Modifier.padding(16.dp),
                muscleGroupSet = item.muscleGroupSet!!,
                muscleGroupIdSelected = item.muscleGroup!!,
                composer = composer,
                changed = 6,
                changed1 = 0
            )
        }
    }
}
