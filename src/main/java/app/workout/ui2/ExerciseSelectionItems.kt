/*
 * Draws one exercise as a read-only card for the screen that copies loads from it. The card's tint
 * comes from its list position, and a missing photo or title falls back to empty text.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editparam.ExerciseCard
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import formatting.ClockFormatter

/** The clone-loads screen's exercise that takes the loads, in its row colour ([index]); not selectable. */
@Composable
fun ExerciseItemContent(exercise: WorkoutExerciseItem, settings: SettingsRepository, index: Int) {
    // All interactive flags are off and the menu handler does nothing, so the card only displays.
    // The subtitle is formatted with the regional settings read from the repository on every
    // recomposition.
    ExerciseCard(
        modifier = Modifier.padding(16.dp),
        tint = ClockFormatter.colorForPosition(index),
        photo = exercise.imageThumbnail.orEmpty(),
        name = exercise.title.orEmpty(),
        specifications = ClockFormatter.exerciseSubtitle(exercise, settings.getRegionalSettings()),
        readOnly = true,
        enabled = false,
        showProgress = false,
        showCompleteIcon = false,
        state = exercise.state,
        onClickMenuActions = {},
    )
}
