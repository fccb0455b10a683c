/*
 * Shows the exercise description under a subtitle heading, in a column indented 16dp on both
 * sides.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.subtitleTextStyle
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun ExerciseDescriptionContent(state: ExerciseForDetailExercise) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp),
    ) {
        Text(
            text = stringResource(R.string.txt_exercise_description),
            style = subtitleTextStyle(),
        )
        // description must be non-null when this composes, because the !! throws
        // NullPointerException otherwise.
        Text(
            modifier = Modifier
                .padding(top = 16.dp),
            text = state.description!!,
            style = bodyTextStyle(),
        )
        // An empty Spacer with bottom padding takes up 8dp of height, leaving a gap under the
        // text.
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}
