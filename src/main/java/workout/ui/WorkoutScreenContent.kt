/*
 * Lays out the workout screen as one lazy column, inset by the scaffold's padding values and
 * painted white, whose items are added by WorkoutLazyColumnContent. All screen state and callbacks
 * pass straight through unchanged, including the shared selectedExercise holder, the coroutine
 * scope and the bottom sheet state.
 */
package workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutScreenContent(
    paddingValues: PaddingValues,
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
    // Padding comes before background in the modifier chain, so the white fill covers only the
    // area inside the scaffold's padding and not the padded edges.
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(id = R.color.white)),
    ) {
        // This runs in the LazyColumn's LazyListScope builder, not in a composable body, so it
        // declares list items instead of drawing directly; every argument is forwarded under the
        // same name.
        WorkoutLazyColumnContent(
            isFinished = isFinished,
            workoutData = workoutData,
            onBackClick = onBackClick,
            containerColor = containerColor,
            customWorkoutPhoto = customWorkoutPhoto,
            isReadOnly = isReadOnly,
            onCheckedChange = onCheckedChange,
            isEditable = isEditable,
            dialogState = dialogState,
            settings = settings,
            selectedExercise = selectedExercise,
            scope = scope,
            sheetState = sheetState,
            onShowDetailExercise = onShowDetailExercise,
        )
    }
}
