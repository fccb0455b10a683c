package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.navigation.ExerciseForDetailExercise
import kotlin.jvm.internal.Lambda

/**
 * Header item with the exercise name and title.
 */
class WorkoutNameItem(
    val uiState: ExerciseForDetailExercise
): Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(item: LazyItemScope, composableSetter: Composer, groupIndex: Int) {
        // Both name and title must be non-null; either null throws NullPointerException during
        // composition.
        BaseBinding(
            modifier = Modifier
                .padding(16.dp),
            label = uiState.name!!,
            description = uiState.title!!
        )
    }
}
