package workout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gym.MuscleGroupSpinnerItems
import app.ui.theme.bodyTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * A muscle group as the exercise detail shows it (written from MuscleGroupItem2, its caller): [value] is the
 * group's name resource from the app's muscle group list (MuscleGroupSpinnerItems, whose order is the groups'
 * position), null for an id outside it.
 */
class MuscleGroupType private constructor(val value: Int?) {
    companion object {
        /** The group at position [id] of the muscle group list; none when the id is outside it. */
        fun fromId(id: Int): MuscleGroupType =
            MuscleGroupType(MuscleGroupSpinnerItems.muscleGroupNames.getOrNull(id))
    }
}

/**
 * The muscle group's illustration (a placeholder icon) and its name; only the icon when the group is unknown.
 */
@Composable
fun MuscleGroupDetail(modifier: Modifier = Modifier, muscleGroup: Int?) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.ic_muscle),
            contentDescription = null,
            modifier = Modifier.height(96.dp)
        )
        if (muscleGroup != null) {
            Text(
                text = stringResource(muscleGroup),
                modifier = Modifier.padding(top = 8.dp),
                style = bodyTextStyle()
            )
        }
    }
}

/**
 * A label over its description (the exercise detail's name row; written from WorkoutNameItem, its caller).
 */
@Composable
fun BaseBinding(modifier: Modifier = Modifier, label: String, description: String) {
    Column(modifier = modifier) {
        Text(text = label, style = app.ui.theme.sectionTitleStyle())
        Text(text = description, modifier = Modifier.padding(top = 4.dp), style = bodyTextStyle())
    }
}
