/*
 * Shows a titled, single-line field holding the exercise's observations text, indented 16dp on
 * each side with a 24dp gap above the title.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.titleTextStyle
import app.ui.components.LabeledTextField
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun AnnotationsContent(state: ExerciseForDetailExercise) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.txt_annotations_label),
            style = titleTextStyle(),
        )
        // The change handler drops every edit, so the field keeps showing observationsMember, or
        // an empty string when that is null.
        LabeledTextField(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = state.observationsMember ?: "",
            onValueChange = { },
            singleLine = true
        )
    }
}
