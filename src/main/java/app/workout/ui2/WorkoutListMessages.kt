package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.support.sectionHeaderStyle
import app.ui.theme.messageTextStyle
import com.proyecto.elcomplex.tgcustom.R

// Written from their callers (WorkoutSlotLambdas, TitleContent): a workout list's section title and
// the messages it shows in place of workouts.

/** A section's title in a workout list. */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        style = sectionHeaderStyle(),
    )
}

/** The member has saved no workouts. */
@Composable
fun NoSavedWorkouts() = ListMessage(stringResource(R.string.txt_no_saved_workouts))

/** Nothing matches the search: the selection screen's message (EmptySearchResult). */
@Composable
fun NoSearchResults() = EmptySearchResult()

@Composable
private fun ListMessage(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 64.dp),
        textAlign = TextAlign.Center,
        style = messageTextStyle(),
    )
}
