/*
 * Draws one workout list entry, chosen by index, as a block row, an exercise card or a
 * super-series group, depending on the item's type. Clicks on block and super-series entries clear
 * the selected exercise state. Exercise cards instead pass the shared selectedItem holder, the
 * coroutine scope and the bottom sheet state to their click actions. The same holder and sheet
 * state go down to the super-series content, so every nested exercise works with one selection.
 */
package workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editparam.ParamEditRow
import workout.ui.SuperSerieExercisesList
import app.editparam.WorkoutItemCard
import app.workout.format.workoutItemDetailsText
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Renders the workout list entry at the given index.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutItemsContent2(
    index: Int,
    items: List<WorkoutItem>,
    color: Long,
    selectedState: MutableState<ExerciseForDetailExercise?>,
    settings: RegionalConfigurationDataSettings,
    selectedItem: Ref.ObjectRef<WorkoutExerciseItem>,
    coroutineScope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    onItemClick: (WorkoutExerciseItem) -> Unit,
) {
    // index must lie within items, or the lookup throws.
    val item = items[index]
    // Types other than the three listed render nothing.
    when (item.type) {

        WorkoutItemType.BLOCK -> {
            ParamEditRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = color,
                name = item.name.orEmpty(),
                onClick = { selectedState.value = null },
            )
        }

        WorkoutItemType.EXERCISE -> {
            val detailsText = workoutItemDetailsText(item, settings)
            // The cast relies on EXERCISE items being WorkoutExerciseItem instances; detailsText
            // is built first from the uncast item.
            val exercise = (item as WorkoutExerciseItem)
            // A null thumbnail falls back to a fixed placeholder image address. The subtitle puts
            // " | " between the series count label and detailsText only when detailsText is not
            // blank, then trims the result. For example, 3 series with details "10 kg" give the
            // plural label, two spaces, "|", two spaces and "10 kg", while blank details leave
            // just the label. Zero or one series picks the singular label.
            WorkoutItemCard(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = color,
                title = exercise.title.orEmpty(),
                image = exercise.imageThumbnail ?: "https://images.example/tasks/no-photo.jpg",
                subtitle = String.format(
                    "%s ${if (!detailsText.isBlank()) " | " else ""} %s",
                    stringResource(
                        if (exercise.series.size <= 1) R.string.txt_series_singular_label
                        else R.string.txt_series_plural_label,
                        exercise.series.size,
                    ),
                    detailsText,
                ).trim(),
                onClick = ExerciseClickAction(selectedItem, item, coroutineScope, scaffoldState),
                onInfoClick = ExerciseInfoClickAction(selectedItem, item, onItemClick),
                state = exercise.state,
                platformIcon = exercise.idWorkoutPlatform.resourceImage?.let { painterResource(it) },
            )
        }

        WorkoutItemType.SUPERSERIE -> {
            // superSerie is the same item after the cast and supplies the series count, rest time
            // and exercise count, while name comes from the base item.
            val superSerie = item as WorkoutSuperSerieItem
            SuperSerieExercisesList(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = color,
                onClick = { selectedState.value = null },
                name = item.name.orEmpty(),
                numberOfSeries = superSerie.numberOfSeries,
                restTime = superSerie.restTime,
                exercises = superSerie.exercises.size,
                content = {
                    SuperSerieExercisesContent(
                        item,
                        settings,
                        color,
                        selectedItem,
                        onItemClick,
                        coroutineScope,
                        scaffoldState,
                    )
                },
            )
        }

        else -> {}
    }
}
