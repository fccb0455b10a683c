/*
 * Composes the top item of the workout list: an action title bar, then either the workout image,
 * header text and a favorite toggle, or a plain heading when there is no workout. While an action
 * is selected, the bar title counts the chosen items and the favorite toggle is hidden. The toggle
 * flips checkedState, which the caller owns, and reports the new value through onCheckedChange.
 */
package workout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import header.WorkoutHeader
import header.WorkoutHeaderData
import app.ui.theme.headerTextStyle
import toolbar.ActionsTitle
import toolbar.ActionsTitleConfig
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.BasicDataWorkout

/**
 * Renders the header item of the workout list: the action title bar and either the
 * workout photo with its card and favorite button, or a plain title.
 */
@Composable
fun LazyItemScope.WorkoutListItemContent(
    selectedAction: ActionsInWorkout?,
    actionTitle: String,
    onBackClick: () -> Unit,
    onEditAction: () -> Unit,
    onAddAction: () -> Unit,
    showEditAction: Boolean,
    showAddAction: Boolean,
    colorComponent: Color,
    exercise: BasicDataWorkout?,
    defaultPhoto: String,
    headerTitle: String?,
    isReadOnly: Boolean,
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        // Title for the selected action, chosen by the action's position in its enum
        val title = selectedAction?.let {
            // The match is on enum position, so reordering the action's enum changes which string
            // is shown. For example, ordinal 3 with two selected items gives the validate text
            // formatted with 2; ordinals not listed fall back to actionTitle, and with no selected
            // action title stays null.
            when (it.action.ordinal) {
                0 -> stringResource(R.string.txt_exercise_selected_to_create_superserie, it.items.size)
                3 -> stringResource(R.string.txt_exercise_selected_to_validate, it.items.size)
                5 -> stringResource(R.string.txt_exercise_selected_to_cancel, it.items.size)
                9 -> stringResource(R.string.txt_exercise_selected_to_delete, it.items.size)
                else -> actionTitle
            }
        }

        // The bar text uses title when set and actionTitle otherwise; bar content is drawn in
        // white on colorComponent.
        ActionsTitle(
            ActionsTitleConfig(
                title ?: actionTitle,
                onBackClick,
                onEditAction,
                onAddAction,
                showEditAction,
                showAddAction,
                colorResource(R.color.white)
            ),
            backgroundColor = colorComponent
        )

        if (exercise != null) {
            // A null or blank photo falls back to defaultPhoto; the image fills the width at a
            // fixed 204dp height and is cropped to fill it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(if (exercise.photo.isNullOrBlank()) defaultPhoto else exercise.photo)
                    .build(),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(204.dp),
                contentScale = ContentScale.Crop
            )
            Box(modifier = Modifier.fillMaxWidth()) {
                WorkoutHeader(
                    WorkoutHeaderData(exercise.title, exercise.description, 2)
                )
                // The favorite button appears only when the list is not read-only and no action is
                // selected.
                if (!isReadOnly && selectedAction == null) {
                    // onClick flips the caller's checkedState first and then passes the new value,
                    // so the callback always sees the value after the flip.
                    IconButton(
                        onClick = {
                            checkedState.value = !checkedState.value
                            onCheckedChange(checkedState.value)
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp)
                            .padding(end = 16.dp)
                    ) {
                        // The filled or outlined heart follows exercise.isFavorite, not
                        // checkedState.
                        FavoriteIconContent2(
                            item = exercise,
                            tint = colorComponent
                        )
                    }
                }
            }
        } else {
            // Without a workout, headerTitle is shown, or actionTitle when headerTitle is null,
            // followed by 32dp of space.
            Text(
                text = headerTitle ?: actionTitle,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp),
                style = headerTextStyle()
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
