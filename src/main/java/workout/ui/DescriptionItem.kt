/*
 * Lazy-list item that shows an exercise's title as padded text in the theme's title style.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.titleTextStyle
import app.workout.navigation.ExerciseForDetailExercise

@Composable
internal fun LazyItemScope.DescriptionItem(
    exercise: ExerciseForDetailExercise
) {
    // A null title falls back to an empty string, so Text always gets a non-null value.
    val titleString = exercise.title ?: ""

    Text(
        text = titleString,
        modifier = Modifier.padding(16.dp),
        style = titleTextStyle()
    )
}
