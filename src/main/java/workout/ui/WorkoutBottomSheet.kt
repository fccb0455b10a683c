/*
 * Builds the workout screen as the content of a modal bottom sheet of exercise options, and draws
 * a confirm dialog after that layout. The sheet state, coroutine scope, selected-exercise holder
 * and dialog flag are each created once here. Each is handed both to the sheet's option handler
 * and to WorkoutScreenContent, so the screen content and the sheet act on the same instances.
 * Picking an option hides the sheet and forwards the stored exercise, if there is one, to
 * onShowDetailExercise.
 */
package workout.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import levelresult.ConfirmDialog
import app.workout.navigation.ExerciseForDetailExercise
import exerciseoptions.ExerciseOptionsSheet
import events.WorkoutActionType
import kotlin.jvm.internal.Ref

/**
 * Displays the workout screen inside a modal bottom sheet of exercise options,
 * together with a dialog telling that the workout has to be assigned.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutBottomSheet(
    onBackClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    customWorkoutPhoto: String,
    isEditable: Boolean,
    isFinished: Boolean,
    settings: RegionalConfigurationDataSettings,
    workoutData: WorkoutUiData? = null,
    isReadOnly: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    onShowDetailExercise: (ExerciseForDetailExercise) -> Unit,
    onSelfAssignedClick: () -> Unit
) {

    // The sheet starts hidden; this same state object goes to WorkoutScreenContent and to the
    // option handler, which hides it after an option is picked.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Drives ConfirmDialog below; WorkoutScreenContent receives this same state as dialogState.
    val isDialogVisible = remember { mutableStateOf(false) }
    // Scope tied to this composable, used to run the suspending hide call of the sheet from the
    // non-suspending option handler.
    val scope = rememberCoroutineScope()

    // This holder is remembered across recompositions, so an exercise stored in it survives until
    // it is replaced; the screen content writes it and the sheet handler
    // reads the same instance.
    val selectedExercise = remember { Ref.ObjectRef<WorkoutExerciseItem>() }

    val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // Each option pick runs ExerciseSelectionHandler, which launches hide on scope and, when
    // selectedExercise holds an item, converts it with toExerciseUiModel and passes the result to
    // onShowDetailExercise; with an empty holder only the hide happens.
    ModalBottomSheetLayout(
        sheetContent = {
            // Options shown in the sheet; only the details entry is enabled
            val options = LinkedHashMap<WorkoutActionType, Boolean>()
            options[WorkoutActionType.SHOW_DETAILS] = true
            options[WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE] = false
            options[WorkoutActionType.VALIDATE] = false
            options[WorkoutActionType.CANCEL] = false
            options[WorkoutActionType.REPLACE] = false
            options[WorkoutActionType.DELETE] = false
            val lambda = ExerciseSelectionHandler(
                scope = scope,
                exercises = selectedExercise,
                sheetState = sheetState,
                onExerciseSelected = onShowDetailExercise
            )
            ExerciseOptionsSheet(options, lambda)
        },
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = colorResource(R.color.white)
    ) {
        // The Scaffold computes paddingValues that account for WorkoutBottomBar and passes them to
        // WorkoutScreenContent.
        Scaffold(
            bottomBar = {
                WorkoutBottomBar(
                    workoutData = workoutData,
                    isReadOnly = isReadOnly,
                    containerColor = containerColor,
                    contentColor = contentColor,
                    onSelfAssignedClick = onSelfAssignedClick
                )
            }
        ) { paddingValues ->
            WorkoutScreenContent(
                paddingValues = paddingValues,
                isFinished = isFinished,
                workoutData = workoutData,
                onBackClick = onBackClick,
                containerColor = containerColor,
                customWorkoutPhoto = customWorkoutPhoto,
                isReadOnly = isReadOnly,
                onCheckedChange = onCheckedChange,
                isEditable = isEditable,
                dialogState = isDialogVisible,
                settings = settings,
                selectedExercise = selectedExercise,
                scope = scope,
                sheetState = sheetState,
                onShowDetailExercise = onShowDetailExercise
            )
        }
    }
    // Drawn after the sheet layout and shown only while isDialogVisible is true; onDismiss does
    // nothing, so confirming is the only way here to change the flag, and toggling a true flag
    // sets it to false. The color argument is the packed bits of the Compose color value converted
    // to Long.
    ConfirmDialog(
        show = isDialogVisible.value,
        title = stringResource(R.string.txt_must_workout_assigned),
        text = "",
        confirmText = stringResource(R.string.txt_ok),
        dismissText = "",
        onDismiss = {},
        color = containerColor.value.toLong(),
        onConfirm = {
            isDialogVisible.value = !isDialogVisible.value
        }
    )
}
