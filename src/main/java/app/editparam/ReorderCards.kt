package app.editparam

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import icons.menuIcon

// The rows of the workout list as its reorder list and editors draw them: a block, an exercise, a
// super series. In reorder mode their menus are off (the rows are only moved).

/** A block's row: ParamEditRow with its menu (delete) off while reordering. */
@Composable
fun ParamEditRow(
    modifier: Modifier = Modifier,
    color: Color,
    onClickDelete: () -> Unit,
    cardTitle: String,
    isReorderModeActive: Boolean,
) {
    ParamEditRow(
        modifier = modifier,
        tintColor = color,
        menuEnabled = !isReorderModeActive,
        onClickMenuActions = onClickDelete,
        name = cardTitle,
    )
}

/** An exercise of the workout as a card: its photo, name and series line. */
@Composable
fun WorkoutItemCard(
    modifier: Modifier = Modifier,
    color: Color,
    imageUrl: String,
    cardTitle: String,
    subtitle: String,
    onClickDelete: () -> Unit,
    isReorderModeActive: Boolean,
    onClick: (() -> Unit)? = null,
) {
    Card(modifier = modifier.fillMaxWidth(), elevation = 3.dp) {
        ExerciseCard(
            modifier = Modifier.padding(8.dp),
            color = color,
            imageUrl = imageUrl,
            cardTitle = cardTitle,
            subtitle = subtitle,
            isReorderModeActive = isReorderModeActive,
            expandedParam = StateExercise.PENDING,
            isAdvanced = false,
            onClickDelete = onClickDelete,
            onClick = onClick,
        )
    }
}

/**
 * An exercise of a list to choose from as a card (written from app.workout.ui2.workoutItemsContent,
 * its caller): its photo, name and series line; a tap runs [selectItemCallback], a long press while
 * not [enabled] [callbacks]. Every [type] is drawn alike.
 */
@Composable
fun WorkoutItemCard(
    modifier: Modifier = Modifier,
    color: Color,
    enabled: Boolean,
    showSpecifications: Boolean,
    selected: Boolean,
    itemImage: String,
    itemTitle: String,
    exerciseData: String,
    callbacks: () -> Unit,
    selectItemCallback: () -> Unit,
    type: WorkoutItemType,
) {
    ExerciseCard(
        modifier = modifier,
        tint = color,
        photo = itemImage,
        name = itemTitle,
        specifications = exerciseData,
        selected = selected,
        enabled = enabled,
        showProgress = false,
        showCompleteIcon = false,
        state = StateExercise.PENDING,
        showSpecifications = showSpecifications,
        onClick = selectItemCallback,
        onClickMenuActions = callbacks,
    )
}

/** An exercise row (inside a super series or a card); isAdvanced rows show their progress icon. */
@Composable
fun ExerciseCard(
    modifier: Modifier = Modifier,
    color: Color,
    imageUrl: String,
    cardTitle: String,
    subtitle: String,
    isReorderModeActive: Boolean,
    expandedParam: StateExercise,
    isAdvanced: Boolean,
    onClickDelete: () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    ExerciseCard(
        modifier = modifier,
        tint = color,
        photo = imageUrl,
        name = cardTitle,
        specifications = subtitle,
        readOnly = isReorderModeActive,
        enabled = !isReorderModeActive,
        showProgress = isAdvanced,
        showCompleteIcon = expandedParam == StateExercise.COMPLETED,
        state = expandedParam,
        onClick = onClick,
        onClickMenuActions = onClickDelete,
    )
}

/**
 * A super series' header: a band in its colour, its name, laps and rest and how many exercises it
 * holds; its exercises (content) show under it while expanded. The menu (delete) is off while
 * reordering; a tap on the header asks for the super series' own reorder sheet.
 */
@Composable
fun SuperSerieHeader(
    onOpenReorderModal: () -> Unit,
    onClickDelete: () -> Unit,
    colorIcon: Color,
    modifier: Modifier = Modifier,
    cardTitle: String,
    series: Int,
    rest: Int?,
    itemCount: Int,
    isReorderModeActive: Boolean,
    expanded: Boolean,
    content: @Composable () -> Unit,
) {
    Card(modifier = modifier.fillMaxWidth(), elevation = 3.dp) {
        Column {
            Row(
                Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onOpenReorderModal),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.width(6.dp).fillMaxHeight().background(colorIcon))
                Column(Modifier.padding(horizontal = 16.dp).weight(1f)) {
                    Text(cardTitle, maxLines = 1, overflow = TextOverflow.Ellipsis, style = titleTextStyle())
                    val restText = rest?.let { " · ${it}s" } ?: ""
                    Text(
                        "$series ${stringResource(R.string.txt_hint_laps_super_serie)}$restText · $itemCount",
                        style = subtitleTextStyle()
                    )
                }
                Icon(
                    menuIcon, null,
                    Modifier.padding(horizontal = 16.dp).size(20.dp)
                        .clickable(enabled = !isReorderModeActive, onClick = onClickDelete),
                    tint = if (isReorderModeActive) colorResource(R.color.gray_edit_parameters_active) else colorIcon
                )
            }
            AnimatedVisibility(visible = expanded) {
                Column(Modifier.padding(start = 16.dp)) { content() }
            }
        }
    }
}

/** A plain row of a read-only list (written from workout.ui.WorkoutItemsContent2, its caller): its name; its menu runs [onClick]. */
@Composable
fun ParamEditRow(
    modifier: Modifier = Modifier,
    color: Long,
    name: String,
    onClick: () -> Unit,
) {
    ParamEditRow(modifier = modifier, tintColor = Color(color), onClickMenuActions = onClick, name = name)
}

/**
 * An exercise of a read-only list as a card (written from workout.ui.WorkoutItemsContent2, its caller): its
 * photo, name, series line and state, the platform's icon at its end; a tap runs [onInfoClick], its menu [onClick].
 */
@Composable
fun WorkoutItemCard(
    modifier: Modifier = Modifier,
    color: Long,
    title: String,
    image: String,
    subtitle: String,
    onClick: () -> Unit,
    onInfoClick: () -> Unit,
    state: StateExercise,
    platformIcon: Painter?,
) {
    Card(modifier = modifier.fillMaxWidth(), elevation = 3.dp) {
        ExerciseCard(
            modifier = Modifier.padding(8.dp),
            tint = Color(color),
            photo = image,
            name = title,
            specifications = subtitle,
            enabled = true,
            showProgress = false,
            showCompleteIcon = state == StateExercise.COMPLETED,
            state = state,
            trailingIcon = platformIcon,
            onClick = onInfoClick,
            onClickMenuActions = onClick,
        )
    }
}
