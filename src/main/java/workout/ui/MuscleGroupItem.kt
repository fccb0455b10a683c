/*
 * Lazy-list item content that shows a muscle group heading followed by the image for the
 * exercise's muscle group. Each invocation either skips to the end of its group, when the change
 * flags and the composer allow it, or lays out a full-width padded column. That column holds the
 * heading text, a spacer and the image, and every part is drawn with the composer that was passed
 * in.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.duration.GymImage
import app.ui.support.ColorResourcesKt
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import common.MuscleGroupProperties
import resources.ClockFormatter

internal class MuscleGroupItem(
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
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            ) {
                // The heading string and its text style are both resolved through the same
                // composer that draws the column.
                Text(
                    text = ClockFormatter.stringResource(R.string.txt_muscle_group, composer),
                    style = ColorResourcesKt.headingTextStyle(composer)
                )
                ClockFormatter.Spacer(Modifier.padding(bottom = 16.dp), composer, 6)
                // Whatever fromId returns for the item's muscle group id supplies the image shown
                // below the heading.
                val muscleGroup = MuscleGroupProperties.Companion.fromId(item.idMuscleGroup)
                // The image takes the full column width and is centered horizontally within it.
                GymImage(
                    Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    muscleGroup.image,
                    composer,
                    0, 0
                )
            }
        }
    }
}
