package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editparam.ExerciseCard
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import formatting.ClockFormatter

/** The clone-loads screen's exercise that takes the loads, in its row colour ([index]); not selectable. */
@Composable
fun ExerciseItemContent(exercise: WorkoutExerciseItem, settings: SettingsRepository, index: Int) {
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

/** An exercise the loads may be copied from; a tap makes it the selection ([listState]), shown selected. */
@Composable
fun ExerciseListItem(item: WorkoutExerciseItem, settings: SettingsRepository, listState: MutableState<WorkoutExerciseItem?>) {
    ExerciseCard(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        tint = settings.colors.primaryColor(),
        photo = item.imageThumbnail.orEmpty(),
        name = item.title.orEmpty(),
        specifications = ClockFormatter.exerciseSubtitle(item, settings.getRegionalSettings()),
        selected = listState.value == item,
        enabled = true,
        showProgress = false,
        showCompleteIcon = false,
        state = item.state,
        onClick = { listState.value = item },
        onClickMenuActions = {},
    )
}
