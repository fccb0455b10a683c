package app.workout.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.workout.options.BottomSheetType
import app.workout.ui.EditSerieConfig
import app.workout.ui2.SeriesMapper
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import workout.ui.StringUtils
import workout.ui.ExerciseDetailContent as exerciseDetailItems

/**
 * An exercise's editable detail (written from its caller, app.workout.ui2.ExerciseDetailScreen): [header]
 * over workout/ui's detail list (toolbar with back and history, media, tabs, series cards, rest time,
 * notes). A series card's tap opens its edit dialog (SeriesMapper fills [editSerieConfig]), a long press its menu
 * ([onClickOptions]: [BottomSheetType.Serie] in a super-series, else [BottomSheetType.EditableSerie]);
 * [footer] under the list (the screen's BottomActionBarContent: the exercise's options and validate / add
 * series); system back is [onClickBack].
 */
@Composable
fun ExerciseDetailContent(
    isLoading: Boolean,
    primaryColor: Color,
    settings: RegionalConfigurationDataSettings,
    exerciseItem: WorkoutExerciseItem,
    isSuperSerie: Boolean,
    onClickBack: () -> Unit,
    onClickHistorical: (exerciseId: String, exerciseName: String) -> Unit,
    editSerieConfig: MutableState<EditSerieConfig>,
    onClickOptions: (BottomSheetType) -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit = {}
) {
    val selectedTab = remember { mutableStateOf(0) }
    val isShowModalExerciseInfo = remember { mutableStateOf(false) }
    val observations = remember { mutableStateOf(exerciseItem.observationMember ?: "") }
    val restTime = remember(exerciseItem.restTime) { mutableStateOf(StringUtils.getRestTime(exerciseItem.restTime)) }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        header()
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth(), color = primaryColor)
        LazyColumn(Modifier.weight(1f)) {
            exerciseDetailItems(
                false,
                exerciseItem,
                onClickBack,
                { onClickHistorical(exerciseItem.idExercise?.toString() ?: "", exerciseItem.title ?: "") },
                primaryColor.toArgb().toLong(),
                selectedTab,
                true,
                SeriesMapper(editSerieConfig),
                { serie: WorkoutSeries ->
                    onClickOptions(
                        if (isSuperSerie) BottomSheetType.Serie(serie, serie.toEditSerieConfig())
                        else BottomSheetType.EditableSerie(serie, serie.toEditSerieConfig())
                    )
                },
                settings,
                isShowModalExerciseInfo,
                restTime,
                {},
                500,
                observations,
                {}
            )
        }
        footer()
    }
    BackHandler { onClickBack() }
}

/**
 * The bar over an exercise's editable detail (written from its caller): back. The exercise's menu and its
 * validate / add series button are BottomActionBarContent's, under the list.
 */
@Composable
fun ExerciseDetailHeader(
    isSuperSerie: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    exerciseItem: WorkoutExerciseItem,
    onClickBack: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(primaryColor).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClickBack) {
            Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null, tint = secondaryColor)
        }
    }
}

/** The edit dialog's values for this series, the dialog shown: SeriesMapper's, as a series' tap gives them. */
private fun WorkoutSeries.toEditSerieConfig() = mutableStateOf(EditSerieConfig()).also { SeriesMapper(it)(this) }.value
