package workout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R

/**
 * The read-only exercise detail's rest time between series (written from ExerciseDetailScreen, its caller): the
 * time in [color]; a tap asks for the workout to be assigned first ([visibleState] opens that dialog), as the
 * series cards do.
 */
@Composable
fun LazyItemScope.WorkoutFooterItem(
    uiState: ExerciseForDetailExercise,
    color: Long,
    visibleState: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { visibleState.value = true }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.txt_resttime_section), style = titleTextStyle())
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = StringUtils.getRestTime(uiState.restTime),
            style = titleTextStyle(),
            color = Color(color.toULong())
        )
    }
}

/**
 * How many series the exercise holds (written from ExerciseDetailScreen, its caller).
 */
@Composable
fun LazyItemScope.SeriesSummaryItem(uiState: ExerciseForDetailExercise) {
    val count = uiState.series.size
    Text(
        text = stringResource(
            if (count == 1) R.string.txt_series_singular_label else R.string.txt_series_plural_label, count
        ),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = bodyTextStyle()
    )
}
