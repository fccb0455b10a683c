package workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Workout screen as one lazy column on a white background, inset by the scaffold's paddingValues.
 */
@Composable
fun WorkoutScreenContent(
    paddingValues: PaddingValues,
    isEditable: Boolean,
    workoutData: WorkoutUiData,
    onFinish: () -> Unit,
    duration: Long,
    title: String,
    isFinished: Boolean,
    onRestTimeChanged: (Boolean) -> Unit,
    isSaving: Boolean,
    expandedState: MutableState<Boolean>,
    settings: RegionalConfigurationDataSettings,
    selectedExercise: Ref.ObjectRef<WorkoutExerciseItem>,
    coroutineScope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    onNoteChanged: (ExerciseForDetailExercise) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(id = R.color.white)),
    ) {
        // All list entries come from WorkoutLazyColumnContent, which gets every argument
        // unchanged, so this function only supplies the container, the padding and the background.
        WorkoutLazyColumnContent(
            title = title,
            isFinished = isFinished,
            isEditable = isEditable,
            workoutData = workoutData,
            onFinish = onFinish,
            duration = duration,
            onRestTimeChanged = onRestTimeChanged,
            isSaving = isSaving,
            expandedState = expandedState,
            settings = settings,
            selectedExercise = selectedExercise,
            coroutineScope = coroutineScope,
            scaffoldState = scaffoldState,
            onNoteChanged = onNoteChanged,
        )
    }
}
