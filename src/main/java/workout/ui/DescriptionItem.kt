package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.support.ColorResourcesKt
import app.workout.navigation.ExerciseForDetailExercise

/**
 * Lazy-list item content that shows the exercise title with 16dp padding.
 */
internal class DescriptionItem(
    private val exercise: ExerciseForDetailExercise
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
            // A null title renders as empty text rather than hiding the item.
            val titleString = exercise.title ?: ""

            Text(
                text = titleString,
                modifier = Modifier.padding(16.dp),
                style = ColorResourcesKt.titleTextStyle(composer)
            )
        }
    }
}
