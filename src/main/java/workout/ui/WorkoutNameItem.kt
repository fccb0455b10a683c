/*
 * Shows the exercise name as the label and its title as the description in a BaseBinding with 16
 * dp padding. Both values must be non-null, or composition throws NullPointerException.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.navigation.ExerciseForDetailExercise

@Composable
fun LazyItemScope.WorkoutNameItem(
    uiState: ExerciseForDetailExercise
) {
    BaseBinding(
        modifier = Modifier
            .padding(16.dp),
        label = uiState.name!!,
        description = uiState.title!!
    )
}
