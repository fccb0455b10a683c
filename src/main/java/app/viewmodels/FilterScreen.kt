package app.viewmodels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.coroutines.FilterByViewModel
import app.workout.coroutines.ObjectiveRoutineUpdateJob
import app.workout.coroutines.updateSelectedTags
import app.workout.coroutines.updateSelectedWorkoutType
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import kotlinx.coroutines.launch

/**
 * The self-assigned list's filter screen (written from its caller, FilterWorkoutsContent): the kinds, the
 * routines' objectives and the tags FilterByViewModel holds, each turned on or off through the view model's
 * coroutines; Confirm hands the filters chosen back.
 */
@Composable
fun FilterScreen(viewModel: FilterByViewModel, back: () -> Unit, onFilterSelected: (FiltersSelected) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val events by viewModel.events.collectAsState()
    val config = state.fitnessGoals ?: viewModel.filterConfig
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.btn_txt_filter_by)) },
            navigationIcon = {
                IconButton(onClick = back) { Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null) }
            }
        )
        LazyColumn(Modifier.weight(1f)) {
            items(WorkoutType.values()) { type ->
                val name = stringResource(if (type == WorkoutType.WORKOUT) R.string.txt_workout else R.string.txt_routine)
                FilterRow(name, type in config.filterSelected.workoutType) { viewModel.updateSelectedWorkoutType(it, type) }
            }
            items(config.objectiveRoutine) { objective ->
                FilterRow(objective.name, objective.id in config.filterSelected.objectiveRoutineSelected) {
                    scope.launch { ObjectiveRoutineUpdateJob(viewModel, it, objective.id) }
                }
            }
            item { Text(stringResource(R.string.txt_tags), Modifier.padding(16.dp, 24.dp, 16.dp, 8.dp)) }
            items(state.data.toList()) { tag ->
                FilterRow(tag.tag, events.selectedTags.containsKey(tag.id)) { viewModel.updateSelectedTags(tag) }
            }
        }
        Button(onClick = { onFilterSelected(config.filterSelected.copy(tagsSelected = events.selectedTags.values.toList())) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.btn_txt_confirm))
        }
    }
}

@Composable
private fun FilterRow(name: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(value = checked, onValueChange = onChange).padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text(name, Modifier.padding(start = 8.dp))
    }
}
