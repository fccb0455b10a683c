package workout.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

@Composable
fun ExerciseDetailScreen(
    modifier: Modifier = Modifier,
    isRestTimerActive: Boolean,
    themeColor: Long,
    settings: RegionalConfigurationDataSettings,
    exercise: WorkoutExerciseItem,
    hasInWorkoutMode: Boolean,
    onSaveObservations: (String) -> Unit,
    onSaveChangesTimeControl: (TimeControlValue) -> Unit,
    onClickBack: () -> Unit,
    onClickNavToHistorical: () -> Unit,
    onTimeChange: ((WorkoutSeries) -> Unit)? = null,
    onClickActionSection: (WorkoutSeries) -> Unit,
    contenBottomBar: @Composable () -> Unit
) {

    // State is remembered without keys, so a new exercise passed to the same composition keeps the
    // earlier flag and initial values.
    val isShowModalExerciseInfo = remember {
        mutableStateOf(false)
    }
    val state = remember { mutableStateOf(0) }
    // Null member observations start as an empty string so the text field always has a value.
    val observations = remember { mutableStateOf(exercise.observationMember ?: "") }
    // Rest time is formatted once on first composition; later changes to exercise.restTime do not
    // reset it.
    val restTime = remember { mutableStateOf(StringUtils.getRestTime(exercise.restTime)) }
    val listState = rememberLazyListState()

    // The bottom bar is supplied by the caller; its height reaches the list through paddingValues,
    // so content is not hidden behind it.
    Scaffold(
        bottomBar = {
            contenBottomBar()
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .padding(paddingValues)
                .background(colorResource(id = R.color.white)),
            state = listState
        ) {
            // Arguments are positional, so their order must match ExerciseDetailContent's
            // parameter order exactly; several share types and a swap would still compile.
            ExerciseDetailContent(
                isRestTimerActive,
                exercise,
                onClickBack,
                onClickNavToHistorical,
                themeColor,
                state,
                hasInWorkoutMode,
                onTimeChange,
                onClickActionSection,
                settings,
                isShowModalExerciseInfo,
                restTime,
                onSaveChangesTimeControl,
                500,
                observations,
                onSaveObservations
            )
        }
    }

    // System back goes through the same onClickBack as the toolbar so both exits behave alike.
    BackHandler {
        onClickBack()
    }
}
