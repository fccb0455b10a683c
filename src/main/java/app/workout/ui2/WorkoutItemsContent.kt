/*
 * Produces per-index content for a lazy workout list, rendering each exercise as a WorkoutItemCard
 * with a summary from formatExerciseData. A card is marked selected when its item equals
 * selectedItemState's value, and ItemSelectCallback gets that state and item; missing thumbnails
 * and titles fall back to a placeholder URL and an empty string.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editparam.WorkoutItemCard
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import formatting.ClockFormatter
import app.repository.SettingsRepository

/**
 * The index comes from the lazy list and must lie within items; regional configuration and card
 * style are read from repository each time an item composes.
 */
fun workoutItemsContent(
    items: List<WorkoutExerciseItem>,
    repository: SettingsRepository,
    selectedItemState: MutableState<WorkoutExerciseItem?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val exerciseData =
        formatExerciseData(item, repository.getRegionalConfiguration())

    WorkoutItemCard(
        Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        repository.cardStyle.current(),
        true,
        true,
        item == selectedItemState.value,
        itemImage = item.imageThumbnail
            ?: "https://cdn.example/tasks/no-photo.jpg",
        itemTitle = item.title ?: "",
        exerciseData = exerciseData,
        callbacks = EmptyCallbacks,
        selectItemCallback = ItemSelectCallback(selectedItemState, item),
        type = item.type,
    )
}

/**
 * An empty time summary leaves only the series label, since trim removes the trailing spaces.
 */
@Composable
private fun formatExerciseData(
    item: WorkoutExerciseItem,
    regionalConfiguration: RegionalConfigurationDataSettings?
): String {
    val singleTimeDone = ClockFormatter.format(item, regionalConfiguration)
    // EXERCISE uses series labels, every other type lap labels; zero or one series picks the
    // singular form.
    val seriesLabel = if (item.type == WorkoutItemType.EXERCISE) {
        if (item.series.size <= 1) R.string.txt_series_singular_label else R.string.txt_series_plural_label
    } else {
        if (item.series.size <= 1) R.string.txt_lap_singular_label else R.string.txt_laps_label
    }
    val seriesString = stringResource(seriesLabel, item.series.size)

    // The separator is only shown when there is a time summary after the series count
    return "$seriesString ${if (!singleTimeDone.isBlank()) " | " else ""} $singleTimeDone".trim()
}
