package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

/**
 * Draws a vertical divider: it fills the parent's height and is width dp wide, so it needs a
 * parent with a bounded height. The empty Row only carries the background.
 */
@Composable
fun CardSection(modifier: Modifier = Modifier, colorRes: Int = R.color.separator_card, width: Float = 1F){
    Row(modifier = modifier
        .fillMaxHeight()
        .width(width.dp)
        .background(colorResource(colorRes))
    ){

    }
}

/**
 * Same divider, but takes a Color directly instead of a color resource.
 */
@Composable
fun CardSectionWithColor(modifier: Modifier = Modifier, color: Color, width: Float = 1F){
    Row(modifier = modifier
        .fillMaxHeight()
        .width(width.dp)
        .background(color)
    ){

    }
}

/**
 * An exercise's card as a super-series' exercise list draws it (WorkoutExercisesList): the exercise card
 * (app.editparam.ExerciseCard) in [themeColor] (a packed colour), its photo, title and series text; selected,
 * its progress while resting, read-only in edit mode, the completed mark; a tap runs [onClick], its menu
 * [onSettingsClick].
 */
@Composable
fun CardSection(
    themeColor: Long,
    workoutData: Any,
    title: String,
    subtitle: String,
    isSelected: Boolean,
    isRestMode: Boolean,
    isEditMode: Boolean,
    isCompleted: Boolean,
    state: com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise,
    icon: androidx.compose.ui.graphics.painter.Painter?,
    onClick: () -> Unit,
    onSettingsClick: () -> Unit
) = app.editparam.ExerciseCard(
    tint = Color(themeColor.toULong()),
    photo = workoutData,
    name = title,
    specifications = subtitle,
    readOnly = isEditMode,
    selected = isSelected,
    enabled = !isEditMode,
    showProgress = isRestMode,
    showCompleteIcon = isCompleted,
    state = state,
    trailingIcon = icon,
    onClick = onClick,
    onClickMenuActions = onSettingsClick
)
