package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editparam.ExerciseCard
import app.editparam.SuperSerieHeader
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import formatting.ClockFormatter
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * A super-series' card (written from WorkoutItemsContent2, its caller): its name, series, rest and
 * number of exercises over [content]; its header runs [onClick].
 */
@Composable
fun SuperSerieExercisesList(
    modifier: Modifier = Modifier,
    color: Long,
    onClick: () -> Unit,
    name: String,
    numberOfSeries: Int,
    restTime: Int?,
    exercises: Int,
    content: @Composable () -> Unit,
) {
    SuperSerieHeader(
        onOpenReorderModal = onClick,
        onClickDelete = onClick,
        colorIcon = Color(color),
        modifier = modifier,
        cardTitle = name,
        series = numberOfSeries,
        rest = restTime,
        itemCount = exercises,
        isReorderModeActive = false,
        expanded = true,
        content = content,
    )
}

/**
 * A super-series' exercises, each a card (written from WorkoutItemsContent2, its caller, after the lambda
 * class of SuperSerieExercisesList.kt): its menu keeps it in [selectedItem] and opens the options sheet,
 * a tap hands it to [onItemClick].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SuperSerieExercisesContent(
    item: WorkoutItem,
    settings: RegionalConfigurationDataSettings,
    color: Long,
    selectedItem: Ref.ObjectRef<WorkoutExerciseItem>,
    onItemClick: (WorkoutExerciseItem) -> Unit,
    coroutineScope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
) {
    Column {
        (item as WorkoutSuperSerieItem).exercises.forEach { exercise ->
            ExerciseCard(
                modifier = Modifier.padding(8.dp),
                tint = Color(color),
                photo = exercise.imageThumbnail ?: "",
                name = exercise.title ?: "",
                specifications = ClockFormatter.exerciseSubtitle(exercise, settings),
                enabled = true,
                showProgress = false,
                showCompleteIcon = false,
                state = exercise.state,
                onClick = ExerciseInfoClickAction(selectedItem, exercise, onItemClick),
                onClickMenuActions = ExerciseClickAction(selectedItem, exercise, coroutineScope, scaffoldState),
            )
        }
    }
}

/** A list entry's name (written from WorkoutItemsContent2, its caller): a super-series' or block's name, an exercise's title. */
internal val WorkoutItem.name: String?
    get() = when (this) {
        is WorkoutSuperSerieItem -> name
        is com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem -> name
        is WorkoutExerciseItem -> title
    }
