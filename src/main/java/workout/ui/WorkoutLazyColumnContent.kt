package workout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editparam.ExerciseCard
import app.ui.components.ExpandableCard
import app.ui.components.TitleSubtitleAndDescriptionConfig
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The template preview's entries (missing; written from WorkoutScreenContent's call, whose names belong to another
 * screen): a header (back, the workout's name and description, the favourite heart when [isEditable], selected when
 * [isFinished], turned over through [onRestTimeChanged]), a progress row while [isSaving], then each exercise of the
 * workout (blocks and super-series opened) as a card in the colour [duration]; a tap keeps the exercise in
 * [selectedExercise] and opens the options sheet ([scaffoldState]).
 */
@OptIn(ExperimentalMaterialApi::class)
fun LazyListScope.WorkoutLazyColumnContent(
    title: String,
    isFinished: Boolean,
    isEditable: Boolean,
    workoutData: WorkoutUiData,
    onFinish: () -> Unit,
    duration: Long,
    onRestTimeChanged: (Boolean) -> Unit,
    isSaving: Boolean,
    expandedState: MutableState<Boolean>,
    settings: RegionalConfigurationDataSettings,
    selectedExercise: Ref.ObjectRef<WorkoutExerciseItem>,
    coroutineScope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    onNoteChanged: (ExerciseForDetailExercise) -> Unit,
) {
    item {
        Box(Modifier.fillMaxWidth()) {
            IconButton(onClick = onFinish) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
            if (isEditable) {
                IconButton(onClick = { onRestTimeChanged(!isFinished) }, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(
                        androidx.compose.ui.res.painterResource(if (isFinished) R.drawable.ic_filled_heart else R.drawable.ic_outlined_heart),
                        contentDescription = stringResource(R.string.txt_favorite_workout)
                    )
                }
            }
        }
        ExpandableCard(TitleSubtitleAndDescriptionConfig(title = workoutData.name, subtitle = workoutData.description))
    }
    if (isSaving) {
        item { CircularProgressIndicator(Modifier.padding(16.dp)) }
    }
    items(exercisesOf(workoutData.details)) { exercise ->
        ExerciseCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            tint = Color(duration),
            photo = exercise.imageThumbnail ?: exercise.image ?: title,
            name = exercise.title.orEmpty(),
            specifications = stringResource(
                if (exercise.series.size <= 1) R.string.txt_series_singular_label else R.string.txt_series_plural_label,
                exercise.series.size
            ),
            readOnly = false,
            enabled = true,
            showProgress = false,
            showCompleteIcon = false,
            state = exercise.state,
            onClick = {
                selectedExercise.element = exercise
                coroutineScope.launch { scaffoldState.show() }
            },
            onClickMenuActions = {},
        )
    }
}

/** The workout's exercises in order: a block's entries and a super-series' exercises opened. */
private fun exercisesOf(items: List<WorkoutItem>): List<WorkoutExerciseItem> = items.flatMap { item ->
    when (item) {
        is WorkoutExerciseItem -> listOf(item)
        is WorkoutSuperSerieItem -> item.exercises
        is WorkoutBlockItem -> exercisesOf(item.items)
        else -> emptyList()
    }
}
