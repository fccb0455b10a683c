package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.duration.ExerciseToolbar
import app.duration.TimerCard
import app.duration.ToolbarExerciseConfig
import app.ui.components.PlayerComponentConfig
import app.ui.components.PlayerExercise
import app.ui.components.PlayerPreviewImage
import app.ui.components.PlayerVideo
import app.ui.components.TabsRow
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * A rest time the exercise detail hands on when it is changed (written from ExerciseDetailScreen's
 * onSaveChangesTimeControl): seconds.
 */
data class TimeControlValue(val restTime: Int)

/**
 * Rest times as the exercise detail shows them (written from ExerciseDetailScreen, its caller).
 */
object StringUtils {
    /** Seconds as "m:ss"; none reads as 0:00. */
    fun getRestTime(restTime: Int?): String {
        val seconds = restTime ?: 0
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}

/**
 * The exercise's detail list in a workout (written from ExerciseDetailScreen, its caller, over the
 * neighbouring items): toolbar with back and history, media, title, the execute/description tabs; the
 * execute tab holds the series cards (a tap runs [onTimeChange] in workout mode, the card's action
 * [onClickActionSection]), the rest time and the member's notes (at most [maxCharacters], each edit
 * handed to [onSaveObservations]); the description tab the description and the technician's note.
 * The rest timer's state, the info modal's flag and the time-control callback are taken as the caller
 * passes them; no item of this list reads them.
 */
fun LazyListScope.ExerciseDetailContent(
    isRestTimerActive: Boolean,
    exercise: WorkoutExerciseItem,
    onClickBack: () -> Unit,
    onClickNavToHistorical: () -> Unit,
    themeColor: Long,
    selectedTab: MutableState<Int>,
    hasInWorkoutMode: Boolean,
    onTimeChange: ((WorkoutSeries) -> Unit)?,
    onClickActionSection: (WorkoutSeries) -> Unit,
    settings: RegionalConfigurationDataSettings,
    isShowModalExerciseInfo: MutableState<Boolean>,
    restTime: MutableState<String>,
    onSaveChangesTimeControl: (TimeControlValue) -> Unit,
    maxCharacters: Int,
    observations: MutableState<String>,
    onSaveObservations: (String) -> Unit
) {
    item {
        ExerciseToolbar(
            ToolbarExerciseConfig(
                titleText = exercise.title,
                onClickBack = onClickBack,
                onClickNavToHistorical = onClickNavToHistorical,
                colorComponent = colorResource(R.color.white),
                rightIconColor = Color(themeColor)
            )
        )
    }
    item {
        PlayerExercise(
            PlayerComponentConfig(PlayerPreviewImage(exercise.image, null), PlayerVideo(exercise.videoEmbedded, null))
        )
    }
    item {
        Text(text = exercise.title ?: "", modifier = Modifier.padding(16.dp), style = titleTextStyle())
    }
    item {
        TabsRow(
            listTabs = listOf(stringResource(R.string.txt_execute) to true, stringResource(R.string.txt_description) to true),
            selectedIndex = selectedTab.value,
            color = Color(themeColor),
            onClickTab = SetIntegerStateAction(selectedTab)
        )
    }
    if (selectedTab.value == 0) {
        val isSuperSerie = exercise.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
        items(exercise.series) { series ->
            TimerCard(
                modifier = Modifier.padding(16.dp),
                activeColor = Color(themeColor),
                titleSection = String.format(
                    stringResource(if (!isSuperSerie) R.string.txt_serie_count else R.string.txt_lap_count),
                    series.numberSerie
                ),
                isActive = hasInWorkoutMode,
                onClickCard = { onTimeChange?.invoke(series) },
                onClickActionSection = { onClickActionSection(series) }
            ) {
                SeriesMetricsContent(settings = settings, series = series)
            }
        }
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.txt_resttime_section), style = titleTextStyle())
                Spacer(modifier = Modifier.weight(1f))
                Text(text = restTime.value, style = titleTextStyle(), color = Color(themeColor))
            }
        }
        item {
            ObservationsSection(maxCharacters, observations) {
                observations.value = it
                onSaveObservations(it)
            }
        }
    } else if (selectedTab.value == 1) {
        if (!exercise.description.isNullOrBlank()) {
            item { ExerciseDescriptionSection(exercise) }
        }
        if (!exercise.observationStaff.isNullOrBlank()) {
            item {
                Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
                    Text(text = stringResource(R.string.txt_technician_note), style = titleTextStyle())
                    Text(text = exercise.observationStaff!!, modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
                }
            }
        }
    }
}
