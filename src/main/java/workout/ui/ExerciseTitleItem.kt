/*
 * Renders an exercise's title as a padded text line inside a lazy list, using the shared title
 * text style.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.titleTextStyle
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * A local helper class that implements the invoke operator for LazyItemScope
 * to draw the exercise title text.
 */
private class ExerciseTitleItem(private val item: WorkoutExerciseItem) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope, composer: Composer, changed: Int
    ) {
        // A null title becomes an empty string, so the item keeps its 16 dp padding on every side
        // even when it shows no text.
        val content: @Composable () -> Unit = {
            Text(
                text = item.title ?: "",
                modifier = Modifier.padding(16.dp),
                style = titleTextStyle()
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
