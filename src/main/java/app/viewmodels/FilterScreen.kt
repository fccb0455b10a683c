/*
 * Builds the filter screen from FilterByViewModel's two state flows: uiState supplies the tag list
 * and, once loaded, the fitness-goal config, while events supplies the selected tags. Each toggle
 * goes to the view model at once. Types and tags are updated directly, and objectives through a
 * job launched in this composition's scope. A local expanded flag, shared by the sheet and
 * TagFilterDialog, decides whether the dialog shows. Confirm reads the config when clicked and
 * passes its filterSelected to onFilterSelected.
 */
package app.viewmodels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.coroutines.FilterByViewModel
import app.workout.coroutines.ObjectiveRoutineUpdateJob
import app.workout.coroutines.UpdateTagsFromDialog
import app.workout.coroutines.updateSelectedTags
import app.workout.coroutines.updateSelectedWorkoutType
import app.workout.ui.TagFilterDialog
import app.workout.ui2.FilterSheetContent
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import kotlinx.coroutines.launch

/**
 * The self-assigned list's filter screen (written from its caller, FilterWorkoutsContent): its toolbar and Confirm
 * around the first commit's filter sheet (FilterSheetContent: the kinds, the routines' objectives and the tags
 * FilterByViewModel holds, each turned on or off through the view model's coroutines), the tag dialog its "See all"
 * opens (TagFilterDialog); Confirm hands the filters back.
 */
@Composable
fun FilterScreen(viewModel: FilterByViewModel, back: () -> Unit, onFilterSelected: (FiltersSelected) -> Unit) {
    // Each new uiState value recomposes the screen, so config and the lists below follow the
    // latest state.
    val state by viewModel.uiState.collectAsState()
    val events by viewModel.events.collectAsState()
    // Until uiState holds fitnessGoals, the view model's own filterConfig is used, so the sheet
    // always gets a config.
    val config = state.fitnessGoals ?: viewModel.filterConfig
    // This scope is cancelled when the screen leaves composition, and any objective job still
    // running from it is cancelled too.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.btn_txt_filter_by)) },
            navigationIcon = {
                IconButton(onClick = back) { Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null) }
            }
        )
        // The theme's primary colour as an ARGB Long, passed to the sheet as selectedColor and as
        // durationMin.
        val color = MaterialTheme.colors.primary.toArgb().toLong()
        // remember keeps the flag across recompositions. The flag is handed to the sheet as
        // expandedState and read by TagFilterDialog, and each of the dialog's three callbacks sets
        // it back to false.
        val expanded = remember { mutableStateOf(false) }
        // weight(1f) gives the list the height left after the toolbar and the button, so Confirm
        // stays on screen however many rows the sheet adds.
        LazyColumn(
            Modifier.weight(1f),
            content = FilterSheetContent(
                isCompact = false,
                filterConfig = config,
                onDismiss = back,
                durationMin = color,
                columns = VISIBLE_TAGS,
                onTypeSelected = { type, isSelected -> viewModel.updateSelectedWorkoutType(isSelected, type) },
                maxItems = VISIBLE_TAGS,
                onObjectiveSelected = { id, isSelected -> scope.launch { ObjectiveRoutineUpdateJob(viewModel, isSelected, id) } },
                tagList = state.data,
                selectedColor = color,
                expandedState = expanded,
                tagsByName = events.selectedTags,
                onTagSelected = { viewModel.updateSelectedTags(it) }
            )
        )
        // "See all" in the tags section opens the tag dialog; its Confirm makes the tags chosen there the selection.
        TagFilterDialog(
            showDialog = expanded.value,
            selectedTags = events.selectedTags.toList(),
            tagList = state.data,
            leadingColor = MaterialTheme.colors.primary,
            trailingColor = MaterialTheme.colors.primary,
            onBackClick = { expanded.value = false },
            onCloseClick = { expanded.value = false },
            onClickConfirm = {
                UpdateTagsFromDialog(viewModel, it).invoke()
                expanded.value = false
            }
        )
        // The config read here is the one from the latest composition, so the filters handed back
        // reflect the state the view model had emitted by then.
        Button(onClick = { onFilterSelected(config.filterSelected) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.btn_txt_confirm))
        }
    }
}

/**
 * Passed to the sheet both as the column count and as maxItems.
 */
private const val VISIBLE_TAGS = 7
