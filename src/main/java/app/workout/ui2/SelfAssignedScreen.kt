/*
 * Draws the self-assigned training list and its routine sections. The screen collects the view
 * model's state and shows a spinner while loading, or an error text when there is an error.
 * Otherwise it shows a lazy list of workout cards, then one item per fitness objective holding its
 * routines. Taps go upward as callbacks. A workout card passes its id and favourite mark to
 * onAssignSelfTemplate, and the heart calls setFavorite on the view model through
 * FavoriteToggleAction. Routine cards reach onExerciseNum through the RoutineSection overloads:
 * the LazyItemScope overload narrows the generic list-item callback to routines.
 */
package app.workout.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.coroutines.SelfAssignedViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

/**
 * The self-assigned list (WorkoutListScreenHost's screen): the workout templates (a tap opens the template,
 * [onAssignSelfTemplate] with its id and favourite mark; the heart turns the mark over) and the routines under
 * their fitness objectives (a tap opens the routine, [openLogin] with its id); the toolbar closes the screen
 * and opens the filter screen.
 */
@Composable
fun SelfAssignedScreen(
    closeActivity: () -> Unit,
    openFilterBy: () -> Unit,
    viewModel: SelfAssignedViewModel,
    openLogin: (Int) -> Unit,
    onAssignSelfTemplate: (String, Boolean) -> Unit,
) {
    // collectAsState recomposes the screen on each new state from the view model.
    val state by viewModel.uiState.collectAsState()
    // The routine title is resolved once here, outside the lazy list, and passed into each
    // objective's item.
    val routineTitle = stringResource(R.string.txt_routine)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.txt_self_training)) },
                navigationIcon = {
                    IconButton(onClick = closeActivity) {
                        Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = openFilterBy) { FilterButtonContent(Color.White) }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Loading is checked before error, so a state with both flags set shows only the
            // spinner.
            when {
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.isError -> Text(stringResource(R.string.txt_generic_error_message), Modifier.align(Alignment.Center).padding(24.dp))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // The workout heading appears only when there are workouts. The routine groups
                    // below are drawn per objective with no shared heading.
                    if (state.workouts.isNotEmpty()) {
                        item { Text(stringResource(R.string.txt_workout), Modifier.padding(16.dp, 8.dp)) }
                    }
                    // Tapping the card opens the template. The heart button inside handles its own
                    // taps, so toggling the favourite mark does not also trigger the card's click.
                    items(state.workouts) { workout ->
                        Card(
                            Modifier
                                .padding(16.dp, 8.dp)
                                .fillMaxWidth()
                                .clickable { onAssignSelfTemplate(workout.id, workout.isFavorite) }
                        ) {
                            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) { SelfAssignedWorkoutItem(workout, readOnly = false) }
                                // FavoriteToggleAction binds setFavorite to this workout. The icon
                                // is the filled heart when the workout is marked and the outlined
                                // one otherwise.
                                IconButton(onClick = FavoriteToggleAction(viewModel::setFavorite, workout)) {
                                    Icon(
                                        painterResource(if (workout.isFavorite) R.drawable.ic_filled_heart else R.drawable.ic_outlined_heart),
                                        contentDescription = stringResource(R.string.txt_favorite_workout)
                                    )
                                }
                            }
                        }
                    }
                    // One lazy item per objective, keyed by the objective's id, so items keep
                    // their state when the map changes. Two entries whose objectives share an id
                    // would give duplicate keys, which LazyColumn does not accept.
                    state.routines.entries.forEach { entry ->
                        item(key = "objective-${entry.key.id}") {
                            // The FitnessObjectiveRoutinesItem is built from the entry, the
                            // resolved title and openLogin, then invoked with itself as the with
                            // receiver.
                            with(FitnessObjectiveRoutinesItem(entry, routineTitle, openLogin)) { invoke() }
                        }
                    }
                }
            }
        }
    }
}

/**
 * FitnessObjectiveRoutinesItem's routine section (inside its lazy item): drawn by SelfAssignedListContent, a tap gives
 * [onExerciseNum] the routine's id (RoutineIdCallback).
 */
@Composable
fun LazyItemScope.RoutineSection(
    name: String,
    totalLines: String,
    exerciseNum: List<SelfAssignedRoutine>,
    onExerciseNum: (Int) -> Unit,
) {
    // SelfAssignedListContent hands back generic list items. Only a SelfAssignedRoutine goes on,
    // wrapped with onExerciseNum in a RoutineIdCallback that is invoked at once; any other item
    // type is ignored.
    SelfAssignedListContent(name, totalLines, exerciseNum) { item ->
        when (item) {
            is SelfAssignedRoutine -> RoutineIdCallback(onExerciseNum, item).invoke()
        }
    }
}

/** A fitness objective's list items (SelfAssignedListContent's call): its name, [totalLines] under it, then a card per item ([onExerciseNum] with it). */
@Composable
fun RoutineSection(
    name: String,
    totalLines: String,
    exerciseNum: List<SelfAssignedListItem>,
    onExerciseNum: (SelfAssignedListItem) -> Unit,
) {
    // Two header texts, then one clickable card per item in list order. An empty list leaves only
    // the name and totalLines texts.
    Column(Modifier.fillMaxWidth()) {
        Text(name, Modifier.padding(16.dp, 8.dp, 16.dp, 0.dp))
        Text(totalLines, Modifier.padding(horizontal = 16.dp))
        exerciseNum.forEach { item ->
            Card(
                Modifier
                    .padding(16.dp, 8.dp)
                    .fillMaxWidth()
                    .clickable { onExerciseNum(item) }
            ) {
                Box(Modifier.padding(16.dp)) {
                    // Content is drawn only for routines. A card for any other item type stays
                    // empty, but its click still passes that item to onExerciseNum.
                    when (item) {
                        is SelfAssignedRoutine -> RoutineItemContent(item, hideFavorite = false)
                    }
                }
            }
        }
    }
}
