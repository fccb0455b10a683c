/*
 * Adds the exercise bank's rows to a lazy list: one header item, then a progress item, an
 * empty-result item or one row per exercise. The header's tabs and the rows' checkboxes report
 * choices only through callbacks. The list keeps no state of its own, so the caller owns the
 * query, the selection and the chosen type.
 */
package app.workout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gym.SportType
import app.ui.components.ActionButton
import app.workout.ui2.EmptySearchResult
import app.workout.ui2.SelectedFilterButtonContent
import app.workout.ui2.resolveSelectionState
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * The exercise bank's list (written from ExerciseSelectionContent's call): the header (back, search,
 * filter and, when adding, the workout type tabs), then the exercises, each checked to be chosen and
 * opened by its title; a progress while loading, a message when none matches.
 * Stands in for app/workout/ui2/ExerciseBankLazyList (left out: sources.list); the filter button's
 * content is the first commit's SelectedFilterButtonContent.
 */
fun LazyListScope.exerciseBankItems(
    exercises: List<ExerciseBankItem>,
    sportType: SportType?,
    selectedExercises: List<ExerciseBankItem>,
    onExerciseClick: (ExerciseBankItem) -> Unit,
    onFilterClick: () -> Unit,
    onBack: () -> Unit,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    isLoading: Boolean,
    buttonContainerColor: Color,
    selectionLocked: Boolean,
    selectedExerciseId: Int,
    showError: Boolean,
    onStateChange: (SportType) -> Unit,
    onResult: (Pair<Boolean, ExerciseBankItem>) -> Unit,
    selectedIndex: Int?,
    hasActiveFilters: Boolean,
) {
    // The whole header is one lazy item, so the search field and the tabs scroll away with the
    // list.
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_arrow_left_back), null) }
            // The field shows searchQuery as given, so typed text appears only once the caller
            // updates searchQuery from onQueryChange.
            OutlinedTextField(value = searchQuery, onValueChange = onQueryChange, modifier = Modifier.weight(1f), singleLine = true)
            // The filter button and the type tabs below both read selectedIndex.
            TextButton(onClick = onFilterClick) { SelectedFilterButtonContent(selectedIndex, buttonContainerColor) }
        }
        // the type tabs only when adding: a replacement keeps the replaced exercise's type
        if (sportType == null) {
            Row {
                // One tab per SportType value; sportLabels.getValue throws for a type missing from
                // that map, so each SportType needs a label there.
                SportType.values().forEach { type ->
                    ActionButton(
                        modifier = Modifier.weight(1f).padding(4.dp),
                        textButton = stringResource(sportLabels.getValue(type)),
                        color = buttonContainerColor,
                        state = resolveSelectionState(type, selectedIndex, disable = false),
                        onClickButton = { onStateChange(type) },
                    )
                }
            }
        }
    }
    when {
        // Loading takes priority: while isLoading is true, no exercises are listed, whatever the
        // list holds.
        isLoading -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        // With showError set and an empty list, neither the message nor any row appears, since
        // items of an empty list adds nothing.
        exercises.isEmpty() && !showError -> item { EmptySearchResult() }
        else -> items(exercises) { exercise ->
            val checked = selectedExercises.contains(exercise)
            // A row is checked when selectedExercises holds an item equal to this one under
            // ExerciseBankItem's equals.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // While selectionLocked, only the exercise whose id is selectedExerciseId stays
                // enabled, so the current choice can still be unchecked; onResult gets the new
                // checked value paired with the exercise.
                Checkbox(
                    checked = checked,
                    onCheckedChange = { onResult(it to exercise) },
                    enabled = !selectionLocked || exercise.id == selectedExerciseId,
                )
                // Tapping the title opens the exercise without changing its checkbox.
                Text(exercise.title, Modifier.weight(1f).clickable { onExerciseClick(exercise) }.padding(12.dp))
            }
        }
    }
}

private val sportLabels = mapOf(
    SportType.STRENGTH to R.string.txt_strength_label,
    SportType.CARDIO to R.string.txt_cardio_label,
    SportType.MOVILITY to R.string.txt_mobility_label,
    SportType.SWIMMING to R.string.txt_swimming_label,
)
