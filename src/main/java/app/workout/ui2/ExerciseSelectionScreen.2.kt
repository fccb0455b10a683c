package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.repository.SettingsRepository
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.components.TwoTextRow
import org.koin.androidx.compose.get

@Composable
fun SelectExerciseContent(
    exerciseSelected: WorkoutExerciseItem,
    exerciseList: List<WorkoutExerciseItem>,
    onBackPressed: () -> Unit,
    onClickResult: (WorkoutExerciseItem?) -> Unit,
    settingsRepository: SettingsRepository = get()
) {

    //The state of the selected exercise
    val selectedState = remember { mutableStateOf<WorkoutExerciseItem?>(null) }
    val selected by selectedState
    Scaffold(
        topBar = {
            header(
                toolbarConfig = ToolbarConfig(
                    titleText = stringResource(R.string.txt_load_import),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = Color.White
                )
            )
        },
        bottomBar = {
            TwoTextRow(
                modifier = Modifier.fillMaxWidth(),
                leftText = stringResource(R.string.btn_txt_cancel),
                onClickLeft = onBackPressed,
                rightText = stringResource(R.string.btn_txt_confirm),
                rightEnabled = selected != null,
                leftColor = settingsRepository.colors.primaryColor(),
                rightColor = settingsRepository.colors.secondaryColor(),
                onClickRight = { selected?.let(onClickResult) }
            )
        },
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // exerciseSelected is the incoming item, not the local selection, so tapping a row
                // only changes what confirm returns.
                ExerciseListContent(
                    exercises = exerciseList,
                    exercise = exerciseSelected,
                    workoutState = settingsRepository,
                    index = exerciseSelected.order,
                    listState = selectedState
                )(this)
            }
        }
    )
}
