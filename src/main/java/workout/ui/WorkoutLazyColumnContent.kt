package workout.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import app.duration.WorkoutToolbarConfig
import app.duration.drawToolbar
import app.workout.navigation.ExerciseForDetailExercise
import app.workout.navigation.toExerciseUiModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The entries of a workout shown read-only (WorkoutScreenContent's list): the toolbar with back,
 * the workout's photo, name and description (its heart when editable), then each block, exercise
 * and super-series through WorkoutItemsContent2. An exercise's menu keeps it in [selectedExercise] and opens
 * the options sheet, whose entry hands it to [onShowDetailExercise]; a tap on it hands it there at once.
 */
@OptIn(ExperimentalMaterialApi::class)
fun LazyListScope.WorkoutLazyColumnContent(
    isFinished: Boolean,
    workoutData: WorkoutUiData?,
    onBackClick: () -> Unit,
    containerColor: Color,
    customWorkoutPhoto: String,
    isReadOnly: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isEditable: Boolean,
    dialogState: MutableState<Boolean>,
    settings: RegionalConfigurationDataSettings,
    selectedExercise: Ref.ObjectRef<WorkoutExerciseItem>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onShowDetailExercise: (ExerciseForDetailExercise) -> Unit,
) {
    item {
        drawToolbar(
            config = WorkoutToolbarConfig(
                titleText = workoutData?.name.orEmpty(),
                onClickBack = onBackClick,
                onClickSync = {},
                onClickReadQR = {},
                isSyncEnabled = false,
                isQrEnabled = false,
                colorComponent = containerColor,
            ),
            tintSync = colorResource(R.color.white),
        )
    }
    if (workoutData == null) return
    item {
        WorkoutHeaderItem(
            workoutData = workoutData,
            fallbackImageUrl = customWorkoutPhoto,
            showFavorite = isEditable,
            onFavoriteChange = onCheckedChange,
            isFavoriteSelected = isFinished,
        )
    }
    // Each entry is WorkoutItemsContent2's row: an exercise's menu keeps it in selectedExercise and opens
    // the options sheet, a tap opens its detail.
    items(workoutData.details.size) { index ->
        WorkoutItemsContent2(
            index,
            workoutData.details,
            containerColor.toArgb().toLong(),
            remember { mutableStateOf<ExerciseForDetailExercise?>(null) },
            settings,
            selectedExercise,
            scope,
            sheetState,
        ) { exercise -> onShowDetailExercise(exercise.toExerciseUiModel()) }
    }
}
