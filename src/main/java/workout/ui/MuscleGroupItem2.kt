/*
 * Renders a full-width muscle group section in an exercise detail list. It shows a section title
 * from a string resource, a 16 dp gap, and then a MuscleGroupDetail built from the exercise's
 * numeric muscle group id.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.sectionTitleStyle
import com.proyecto.elcomplex.tgcustom.R
import app.workout.navigation.ExerciseForDetailExercise

@Composable
fun LazyItemScope.MuscleGroupItem2(
    uiState: ExerciseForDetailExercise
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.txt_muscle_group),
            style = sectionTitleStyle()
        )
        // A Spacer with no size of its own takes its padding as its height, so this gives the 16
        // dp gap between the title and the detail.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
        // The column aligns its children to the start, so CenterHorizontally here centres only
        // this child; the id goes through MuscleGroupType.fromId first.
        MuscleGroupDetail(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            muscleGroup = MuscleGroupType.fromId(uiState.idMuscleGroup).value
        )
    }
}
