/*
 * Renders an exercise's description inside a lazy list item: a localized header, the description
 * text 16dp below it and a closing gap, all inset 16dp horizontally.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.headerTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun LazyItemScope.ExerciseDescriptionSection(item: WorkoutExerciseItem) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.txt_exercise_description),
            style = headerTextStyle()
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = item.description!!,
            style = bodyTextStyle()
        )
        // Padding on an empty Spacer gives the section an 8dp trailing gap.
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}
