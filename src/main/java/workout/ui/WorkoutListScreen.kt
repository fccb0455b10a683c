/*
 * Draws the workout list screen. With no items it shows a toolbar, an optional cover image and
 * header, and a centred empty message; otherwise a lazy list draws each entry through
 * WorkoutListRow according to the item's type. Every tap, menu and sync action leaves through
 * callbacks, and the only state kept here is the expanded flag toggled by the header's menu
 * button. The colour travels as a Long holding Compose Color bits and is unpacked for each child.
 */
package workout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.duration.WorkoutToolbarConfig
import app.duration.drawToolbar
import app.editparam.ExerciseCard
import app.editparam.ParamEditRow
import app.editparam.SuperSerieHeader
import app.editparam.WorkoutItemCard
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import header.WorkoutHeader
import header.WorkoutHeaderData
import app.workout.utils.ElementsToSheetModalOptions
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.BasicDataWorkout

/**
 * Whether workoutItems is empty decides the whole body; showEmptyState and actions only decide
 * whether the menu button appears in the empty layout's header.
 */
@Composable
fun WorkoutListContent(
    color: Long,
    defaultImage: String? = null,
    settings: RegionalConfigurationDataSettings,
    onBackPressed: () -> Unit,
    toolbarText: String,
    subtitle: String? = null,
    initialExpanded: Boolean = false,
    isSyncEnabled: Boolean,
    isQrEnabled: Boolean,
    workoutItems: List<WorkoutItem>,
    showEmptyState: Boolean = false,
    onClickElementToSheetMenu: (item: ElementsToSheetModalOptions) -> Unit,
    actions: ActionsInWorkout? = null,
    onClickSelectItem: (WorkoutItem) -> Unit,
    contentBottomBar: @Composable () -> Unit,
    openShowExercise: (
    (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit
    ),
    basicData: BasicDataWorkout? = null,
    onClickEditWorkoutItem: (item: WorkoutItem) -> Unit,
    onFilterChange: ((Boolean) -> Unit)? = null,
    onClickSync: () -> Unit,
    onClickReadQR: () -> Unit,
) {
    // Created once from initialExpanded; a later change to initialExpanded does not reset it,
    // because remember has no key.
    val expandedState = remember { mutableStateOf(initialExpanded) }
    Scaffold(
        bottomBar = { contentBottomBar() },
    ) { paddingValues ->
        if (workoutItems.isEmpty()) {
            // This empty layout does not apply the scaffold's padding values; only the list branch
            // below does.
            Column(modifier = Modifier.fillMaxSize()) {
                // Color(color.toULong()) reads the Long as the packed bits of a Compose Color, not
                // as an ARGB integer, and WorkoutListRow turns it back with color.value.toLong().
                drawToolbar(
                    config = WorkoutToolbarConfig(
                        titleText = toolbarText,
                        onClickBack = onBackPressed,
                        onClickSync = onClickSync,
                        onClickReadQR = onClickReadQR,
                        isSyncEnabled = isSyncEnabled,
                        isQrEnabled = isQrEnabled,
                        colorComponent = Color(color.toULong()),
                    ),
                    tintSync = colorResource(R.color.white),
                )
                // With no basic data there is no image or header, only a title that prefers
                // subtitle and falls back to toolbarText.
                if (basicData != null) {
                    // The image request builder needs the current Android context.
                    val context = LocalContext.current
                    // Fills the width at a fixed 204 dp height, cropping the image to fit.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            // Falls back to the default image when the workout has none
                            .data(if (basicData.urlImage.isNullOrBlank()) defaultImage else basicData.urlImage)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth().height(204.dp),
                        contentScale = ContentScale.Crop,
                    )
                    Row {
                        WorkoutHeader(WorkoutHeaderData(basicData.name, basicData.description, 2))
                        // The menu button appears only when no empty state is requested and no
                        // actions were passed.
                        if (!showEmptyState && actions == null) {
                            IconButton(
                                onClick = remember(expandedState, onFilterChange) {
                                    {
                                        // The flag is toggled before the callback runs, so
                                        // onFilterChange receives the new value: false becomes
                                        // true and true is reported.
                                        expandedState.value = !expandedState.value
                                        // With no onFilterChange the toggle still happens but
                                        // nobody is told.
                                        onFilterChange?.invoke(expandedState.value)
                                    }
                                },
                            ) {
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                        }
                    }
                } else {
                    Text(
                        text = subtitle ?: toolbarText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                        style = MaterialTheme.typography.h6,
                    )
                }
                // Centres the weight icon and the empty-workout message in the space below the
                // header.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_weight),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp),
                        tint = colorResource(R.color.block_band),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.txt_info_create_workout_empty),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.body1.copy(
                            color = colorResource(R.color.block_band),
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
        } else {
            // The scaffold's padding keeps the list clear of the bottom bar.
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // The Box's tap and the row's own tap both call onClickSelectItem with the same
                // item, so whichever receives the touch selects it.
                items(workoutItems) { item ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onClickSelectItem(item) },
                    ) {
                        // The colour is unpacked once per row from the same Long.
                        WorkoutListRow(Color(color.toULong()), item, onClickElementToSheetMenu, openShowExercise, settings) { onClickSelectItem(item) }
                    }
                }
            }
        }
    }
}

/**
 * One entry of the list: an exercise's card (its name and series), a super-series with its exercises, or a
 * block's row; each one's menu opens its option menu, a tap on a super-series' exercise its detail.
 */
@Composable
internal fun WorkoutListRow(
    color: Color,
    item: WorkoutItem,
    onClickElementToSheetMenu: (item: ElementsToSheetModalOptions) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    settings: RegionalConfigurationDataSettings,
    // an exercise card's own tap (its card takes the touch): the row's tap
    onClick: (() -> Unit)? = null,
) {
    // An exercise card shows its series count as text, so three series read "3", and a missing
    // title or thumbnail becomes an empty string. A super-series header always starts expanded,
    // and both its reorder and delete buttons open the same super-series menu. A block's menu is
    // built from its order and name. Reorder mode is off for every type, and an item of any other
    // type draws nothing.
    when (item) {
        is WorkoutExerciseItem -> WorkoutItemCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = color,
            imageUrl = item.imageThumbnail ?: "",
            cardTitle = item.title ?: "",
            subtitle = "${item.series.size}",
            onClickDelete = { onClickElementToSheetMenu(ElementsToSheetModalOptions.ExerciseOptionMenu(item)) },
            isReorderModeActive = false,
            onClick = onClick,
        )
        is WorkoutSuperSerieItem -> SuperSerieHeader(
            onOpenReorderModal = { onClickElementToSheetMenu(ElementsToSheetModalOptions.SuperSerieOptionMenu(item)) },
            onClickDelete = { onClickElementToSheetMenu(ElementsToSheetModalOptions.SuperSerieOptionMenu(item)) },
            colorIcon = color,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            cardTitle = item.name ?: "",
            series = item.numberOfSeries,
            rest = item.restTime,
            itemCount = item.exercises.size,
            isReorderModeActive = false,
            expanded = true,
        ) {
            Column {
                // The nested list gets no active exercises, and a no-op for workout taps. A tapped
                // exercise is passed to openShowExercise. Only a SuperSerieSelection settings
                // event opens a menu, carrying both the super-series and the chosen exercise.
                WorkoutExercisesList(
                    workoutItem = item,
                    settings = settings,
                    activeExercisesByWorkout = null,
                    themeColor = color.value.toLong(),
                    onExerciseClick = openShowExercise,
                    onWorkoutClick = {},
                    onExerciseSettingsClick = { event ->
                        when (event) {
                            is WorkoutListEvent.SuperSerieSelection -> onClickElementToSheetMenu(
                                ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu(event.superSerie, event.exercise)
                            )
                        }
                    },
                )
            }
        }
        is WorkoutBlockItem -> ParamEditRow(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = color,
            onClickDelete = { onClickElementToSheetMenu(ElementsToSheetModalOptions.BlockOptionMenu(item.order, item.name)) },
            cardTitle = item.name ?: "",
            isReorderModeActive = false,
        )
    }
}
