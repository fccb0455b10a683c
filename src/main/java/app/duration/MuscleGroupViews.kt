package app.duration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.bodyTextStyle

// The exercise bank detail sheet's muscle group section (missing from the sources; written from
// its caller, ShowExerciseBankSheet).

/** The muscle group's icon. */
@Composable
fun ToolbarIcon(modifier: Modifier = Modifier, imageResource: Int) {
    Image(painter = painterResource(imageResource), contentDescription = null, modifier = modifier)
}

/** The exercise's muscle group and the set of muscles it works. */
@Composable
fun MuscleGroups(modifier: Modifier = Modifier, textSet: String, textGroupMuscle: String) {
    Column(modifier) {
        Text(text = textGroupMuscle, style = bodyTextStyle())
        Text(text = textSet, style = bodyTextStyle())
    }
}
