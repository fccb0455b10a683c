/*
 * A lazy-list item body that shows the exercise's staff observations under a technician note
 * section title. It takes the three-argument item content form (item scope, Composer, int) and
 * draws a Column with the title and then the note text 16 dp below it.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import app.workout.navigation.ExerciseForDetailExercise
import kotlin.jvm.internal.Lambda

class TechnicianNoteItem2(
    val uiState: ExerciseForDetailExercise
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(item: LazyItemScope, composableSetter: Composer, groupIndex: Int) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.txt_technician_note),
                style = sectionTitleStyle()
            )
            // A null observationsStaff is shown as an empty string, so the section title still
            // appears with no text under it.
            Text(
                text = uiState.observationsStaff.orEmpty(),
                modifier = Modifier.padding(top = 16.dp),
                style = sectionBodyStyle()
            )
        }
    }
}
