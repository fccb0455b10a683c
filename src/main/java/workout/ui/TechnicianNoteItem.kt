/*
 * Lazy-list item content that shows a technician note heading above the exercise's staff
 * observation. When the composer does not skip the item, it builds a padded column with the
 * title-styled heading and the body-styled observation text, then runs that content with the
 * passed composer.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class TechnicianNoteItem(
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
            // The column uses 16dp side padding and a 24dp top gap, the same as the muscle group
            // item, and the note text adds 16dp above itself.
            val content: @Composable () -> Unit = {
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.txt_technician_note),
                        style = titleTextStyle()
                    )
                    // observationStaff must be non-null whenever this item is shown, because the
                    // !! throws NullPointerException on null.
                    Text(
                        text = item.observationStaff!!,
                        modifier = Modifier.padding(top = 16.dp),
                        style = bodyTextStyle()
                    )
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}
